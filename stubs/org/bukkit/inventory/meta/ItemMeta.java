// Stand-in.
package org.bukkit.inventory.meta;

public interface ItemMeta {
    boolean isUnbreakable();
}
