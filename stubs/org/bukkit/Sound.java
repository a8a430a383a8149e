// Stand-in.
package org.bukkit;

public enum Sound { ENTITY_SHEEP_SHEAR, BLOCK_WOOD_PLACE, ENTITY_ITEM_BREAK }
