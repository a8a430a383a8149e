// Stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private Damageable meta = new Damageable();
    private int unbreaking;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public ItemMeta getItemMeta() { return meta.clone(); }

    public void setItemMeta(ItemMeta meta) { this.meta = ((Damageable) meta).clone(); }

    /**
     * Stores the level for any enchantment without checks; Bukkit rejects enchantments or levels
     * not valid for the item.
     */
    public void addEnchantment(Enchantment enchantment, int level) { unbreaking = level; }

    public int getEnchantmentLevel(Enchantment enchantment) { return unbreaking; }

    @Override
    public String toString() { return type + " x" + amount + " damage " + meta.damage; }
}
