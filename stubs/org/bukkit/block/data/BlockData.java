// Stand-in.
package org.bukkit.block.data;

public class BlockData {
    public BlockData clone() { return new BlockData(); }
}
