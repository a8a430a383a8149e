// Stand-in.
package org.bukkit.inventory.meta;

public class Damageable implements ItemMeta {
    public boolean unbreakable;
    public int damage;

    public boolean isUnbreakable() { return unbreakable; }

    public int getDamage() { return damage; }

    public void setDamage(int damage) { this.damage = damage; }

    public Damageable clone() {
        Damageable copy = new Damageable();
        copy.unbreakable = unbreakable;
        copy.damage = damage;
        return copy;
    }
}
