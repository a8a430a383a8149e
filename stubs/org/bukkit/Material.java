// Stand-in.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.MultipleFacing;

public enum Material {
    AIR, STONE, RED_MUSHROOM_BLOCK, BROWN_MUSHROOM_BLOCK, MUSHROOM_STEM, RED_MUSHROOM, BROWN_MUSHROOM, SHEARS;

    public short getMaxDurability() { return (short) (this == SHEARS ? 238 : 0); }

    public BlockData createBlockData() {
        return name().contains("MUSHROOM_") ? new MultipleFacing() : new BlockData();
    }
}
