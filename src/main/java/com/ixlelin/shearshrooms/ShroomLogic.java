package com.ixlelin.shearshrooms;

/**
 * Decision core, kept free of Bukkit types. Sneaking always passes. Shears
 * shear a cap face and pass on a pore face. A mushroom item restores a pore
 * face when it matches the block (red on red, brown on brown, either on stem)
 * and passes otherwise. Any other item passes.
 */
public final class ShroomLogic {

    public enum Shroom { RED, BROWN, STEM }

    public enum Tool { SHEARS, RED_MUSHROOM, BROWN_MUSHROOM, OTHER }

    public enum Action { SHEAR, REVERT, PASS }

    private ShroomLogic() {
    }

    /**
     * Sneaking is checked first, so it overrides any tool. faceIsCap is true when the face is set
     * in the block state.
     */
    public static Action decide(Shroom shroom, boolean faceIsCap, Tool tool, boolean sneaking) {
        if (sneaking) {
            return Action.PASS;
        }
        if (tool == Tool.SHEARS) {
            // Only a cap face can be sheared.
            return faceIsCap ? Action.SHEAR : Action.PASS;
        }
        if (tool == Tool.RED_MUSHROOM || tool == Tool.BROWN_MUSHROOM) {
            // A mushroom on a cap face passes, so vanilla handles the click.
            if (faceIsCap) {
                return Action.PASS;
            }
            boolean matches = switch (shroom) {
                case RED -> tool == Tool.RED_MUSHROOM;
                case BROWN -> tool == Tool.BROWN_MUSHROOM;
                // A stem has no cap type, so either mushroom restores it, although shearing a stem
                // drops nothing.
                case STEM -> true;
            };
            return matches ? Action.REVERT : Action.PASS;
        }
        return Action.PASS;
    }

    /** Mushroom handed back by shearing, or null for stem (nothing to harvest). */
    public static Tool shearDrop(Shroom shroom) {
        // With no default branch, adding a Shroom constant stops compiling until it is handled
        // here.
        return switch (shroom) {
            case RED -> Tool.RED_MUSHROOM;
            case BROWN -> Tool.BROWN_MUSHROOM;
            case STEM -> null;
        };
    }
}
