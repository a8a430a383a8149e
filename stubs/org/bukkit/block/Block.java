// Stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    private BlockData data = type.createBlockData();

    public Block(Location location) { this.location = location; }

    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        data = type.createBlockData();
    }

    public BlockData getBlockData() { return data.clone(); }

    public void setBlockData(BlockData data, boolean applyPhysics) { this.data = data.clone(); }

    /**
     * Gives a new air block at the offset, not the world's real neighbour as Bukkit does.
     */
    public Block getRelative(BlockFace face) { return new Block(location.add(face.x, face.y, face.z)); }

    public Location getLocation() { return location; }

    public World getWorld() { return location.world(); }
}
