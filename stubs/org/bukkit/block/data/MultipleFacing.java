// Stand-in.
package org.bukkit.block.data;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.block.BlockFace;

public class MultipleFacing extends BlockData {
    private final Set<BlockFace> faces = EnumSet.allOf(BlockFace.class);

    public boolean hasFace(BlockFace face) { return faces.contains(face); }

    public void setFace(BlockFace face, boolean has) {
        faces.remove(face);
        if (has) {
            faces.add(face);
        }
    }

    public Set<BlockFace> getFaces() { return faces; }

    public Set<BlockFace> getAllowedFaces() { return EnumSet.allOf(BlockFace.class); }

    @Override
    public MultipleFacing clone() {
        MultipleFacing copy = new MultipleFacing();
        copy.faces.retainAll(faces);
        return copy;
    }
}
