/*
 * Drives the plugin through the stub Server: each test gets a fresh server whose one block, at (0,
 * 64, 0), starts as a red mushroom cap with all six faces. A test clicks it with an item stack on
 * a face and checks the one-line summary: whether the event ended cancelled, the faces left,
 * drops, sounds, the held stack and the swung hand. Blocks and stacks keep their state between
 * clicks in a test, so later clicks see earlier effects. The last test calls ShroomLogic's decide
 * and shearDrop directly, with no server.
 */
package com.ixlelin.shearshrooms;

import static com.ixlelin.shearshrooms.ShroomLogic.*;
import static com.ixlelin.shearshrooms.ShroomLogic.Action.*;
import static com.ixlelin.shearshrooms.ShroomLogic.Shroom.*;
import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.bukkit.block.BlockFace.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.*;

class ShearShroomsPluginTest {
    private Server server;

    @BeforeEach
    void load() throws Exception {
        server = new Server(RED_MUSHROOM_BLOCK);
    }

    @Test
    void shearsStripOneCapFace() {
        // The drop point is the block north of (0, 64, 0), at (0, 64, -1), plus 0.5 on each axis.
        assertEquals("cancelled true, faces [EAST, SOUTH, WEST, UP, DOWN], drops [RED_MUSHROOM x1 damage 0 at"
                + " (0.5, 64.5, -0.5)], sounds [ENTITY_SHEEP_SHEAR], held SHEARS x1 damage 1, swung HAND",
                server.click(new ItemStack(SHEARS, 1), NORTH));
        // setType also resets the face data, so the stem starts with all six faces.
        server.block.setType(MUSHROOM_STEM);
        assertTrue(server.click(new ItemStack(SHEARS, 1), UP).contains("drops [], sounds [ENTITY_SHEEP_SHEAR]"));
    }

    @Test
    void matchingMushroomRestoresAPoreFace() {
        // One stack serves both modes: survival takes it from 2 to 1, so creative must leave it at
        // 1 for the same expected text to hold.
        ItemStack mushrooms = new ItemStack(RED_MUSHROOM, 2);
        for (GameMode mode : new GameMode[] {SURVIVAL, CREATIVE}) {
            server.player.gameMode = mode;
            // Each pass first shears UP, so the off-hand click has a face to restore.
            server.click(new ItemStack(SHEARS, 1), UP);
            assertTrue(server.click(RIGHT_CLICK_BLOCK, mushrooms, UP, OFF_HAND, false).endsWith("UP, DOWN], drops [],"
                    + " sounds [BLOCK_WOOD_PLACE], held RED_MUSHROOM x1 damage 0, swung OFF_HAND"));
        }
    }

    @Test
    void shearsWearOutsideCreative() {
        ItemStack shears = new ItemStack(SHEARS, 1);
        Damageable meta = (Damageable) shears.getItemMeta();
        meta.damage = 237;
        shears.setItemMeta(meta);
        // At damage 237 of the 238 maximum, one more use breaks the shears and empties the stack.
        assertTrue(server.click(shears, NORTH).endsWith("ENTITY_ITEM_BREAK], held empty, swung HAND"));
        // meta still holds damage 237 because setItemMeta stored a clone; setAmount refills the
        // stack that the break emptied.
        meta.unbreakable = true;
        shears.setItemMeta(meta);
        shears.setAmount(1);
        assertTrue(server.click(shears, SOUTH).contains("held SHEARS x1 damage 237"));

        shears = new ItemStack(SHEARS, 1);
        shears.addEnchantment(Enchantment.UNBREAKING, 3);
        for (int i = 0; i < 200; i++) {
            // Resetting the type brings DOWN back, so every one of the 200 clicks has a face to
            // shear.
            server.block.setType(RED_MUSHROOM_BLOCK);
            server.click(shears, DOWN);
        }
        // About 50 of 200 uses cost; the bounds lie over five deviations out.
        int damage = ((Damageable) shears.getItemMeta()).damage;
        assertTrue(damage > 15 && damage < 100, "damage " + damage);
        server.player.gameMode = CREATIVE;
        // The trailing comma keeps the match exact, so an expected "damage 5," does not match
        // "damage 50,".
        assertTrue(server.click(shears, UP).contains("damage " + damage + ","));
    }

    @Test
    void leavesOtherClicksToTheGame() {
        // With UP gone first, the expected faces differ from a fresh block; the second shears
        // stack must stay at damage 0 through every click below.
        server.click(new ItemStack(SHEARS, 1), UP);
        ItemStack shears = new ItemStack(SHEARS, 1);
        String untouched = "cancelled false, faces [NORTH, EAST, SOUTH, WEST, DOWN], drops [], sounds [],"
                + " held SHEARS x1 damage 0, swung null";
        assertEquals(untouched, server.click(LEFT_CLICK_BLOCK, shears, NORTH, HAND, false));
        // Only "cancelled false" contains "false", so the event arrives cancelled and must stay
        // so.
        assertEquals(untouched.replace("false", "true"), server.click(RIGHT_CLICK_BLOCK, shears, NORTH, HAND, true));
        assertEquals(untouched.replace("SHEARS", "BROWN_MUSHROOM"),
                server.click(new ItemStack(BROWN_MUSHROOM, 1), UP));
        server.player.sneaking = true;
        assertEquals(untouched, server.click(shears, NORTH));
        server.player.sneaking = false;
        server.player.gameMode = ADVENTURE;
        assertEquals(untouched, server.click(shears, NORTH));
        server.player.gameMode = SURVIVAL;
        server.block.setType(STONE);
        // Stone gets plain BlockData, so the summary prints none for faces.
        assertTrue(server.click(shears, NORTH).startsWith("cancelled false, faces none, drops [], sounds []"));
    }

    /** Rows the clicks leave out. */
    @Test
    void decisionTable() {
        assertEquals(PASS, decide(RED, false, Tool.SHEARS, false));
        assertEquals(PASS, decide(RED, true, Tool.RED_MUSHROOM, false));
        assertEquals(REVERT, decide(BROWN, false, Tool.BROWN_MUSHROOM, false));
        assertEquals(PASS, decide(BROWN, false, Tool.RED_MUSHROOM, false));
        assertEquals(REVERT, decide(STEM, false, Tool.BROWN_MUSHROOM, false));
        assertEquals(PASS, decide(STEM, false, Tool.OTHER, false));
        // The brown cap gives the brown mushroom, as the red cap gave RED_MUSHROOM above.
        assertEquals(Tool.BROWN_MUSHROOM, shearDrop(BROWN));
    }
}
