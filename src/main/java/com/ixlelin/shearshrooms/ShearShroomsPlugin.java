/*
 * Lets players peel or restore single faces of mushroom blocks by right-clicking them, and handles
 * the world side of that action. The plugin registers itself as its own listener when enabled. For
 * each qualifying right-click on a face the block state allows, onInteract turns the block and
 * held item into ShroomLogic enums and asks ShroomLogic.decide what to do. On SHEAR it clears that
 * face, drops a mushroom and wears the shears; on REVERT it sets the face and uses up one
 * mushroom. Both paths edit the MultipleFacing data and write it back, play a sound and swing the
 * hand.
 */
package com.ixlelin.shearshrooms;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Turns shears into a "strip the cap" tool for mushroom blocks: right-clicking a
 * cap face with shears removes just that face, revealing the pore side and
 * dropping a mushroom of the matching type; right-clicking a pore face with a
 * matching mushroom restores it. Only the clicked face changes. Sneaking
 * bypasses the plugin and leaves the click to vanilla. Adventure and spectator
 * mode are ignored.
 */
public final class ShearShroomsPlugin extends JavaPlugin implements Listener {

    /**
     * Shear and place sounds play in the BLOCKS category at the block centre; the break sound
     * plays in PLAYERS at the player.
     */
    private static final Sound SHEAR_SOUND = Sound.ENTITY_SHEEP_SHEAR;
    private static final Sound PLACE_SOUND = Sound.BLOCK_WOOD_PLACE;
    private static final Sound BREAK_SOUND = Sound.ENTITY_ITEM_BREAK;

    @Override
    public void onEnable() {
        // Without this registration onInteract never receives events and the plugin does nothing.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("ShearShrooms enabled - shears flip mushroom block faces to pore, "
                + "mushrooms flip them back. Sneak to bypass.");
    }

    /**
     * With ignoreCancelled set, an interaction already cancelled by an earlier handler is skipped,
     * so that handler's decision is kept.
     */
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onInteract(PlayerInteractEvent event) {
        // Right-click on a block only; left clicks and air are plain vanilla.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Block block = event.getClickedBlock();
        if (block == null) {
            return;
        }
        // Null for anything other than the two cap blocks and the stem, so all other blocks keep
        // vanilla behaviour.
        ShroomLogic.Shroom shroom = shroomOf(block.getType());
        if (shroom == null) {
            return;
        }
        Player player = event.getPlayer();
        GameMode mode = player.getGameMode();
        if (mode == GameMode.ADVENTURE || mode == GameMode.SPECTATOR) {
            return;
        }
        // The faces value is changed below and only takes effect once it is passed back through
        // setBlockData.
        if (!(block.getBlockData() instanceof MultipleFacing faces)) {
            return;
        }
        BlockFace face = event.getBlockFace();
        if (!faces.getAllowedFaces().contains(face)) {
            // Only faces the block state supports can be toggled.
            return;
        }
        ItemStack item = event.getItem();
        // hasFace true means the clicked side shows cap, false means pore. For example, shears on
        // the cap face of a red block give SHEAR, and a brown mushroom on a pore face of a stem
        // gives REVERT.
        ShroomLogic.Action action = ShroomLogic.decide(
                shroom, faces.hasFace(face), toolOf(item), player.isSneaking());
        if (action == ShroomLogic.Action.PASS) {
            return;
        }

        // Cancelling stops vanilla from also using the item, for example placing the held mushroom
        // against the block.
        event.setCancelled(true);
        Location center = block.getLocation().add(0.5, 0.5, 0.5);
        if (action == ShroomLogic.Action.SHEAR) {
            faces.setFace(face, false);
            // The false argument applies the state without physics updates to neighbouring blocks.
            block.setBlockData(faces, false);
            ShroomLogic.Tool drop = ShroomLogic.shearDrop(shroom);
            if (drop != null) {
                Material dropType = drop == ShroomLogic.Tool.RED_MUSHROOM
                        ? Material.RED_MUSHROOM : Material.BROWN_MUSHROOM;
                // The drop appears in the neighbouring block on the sheared side, so shearing the
                // UP face drops the item one block above.
                Location dropAt = block.getRelative(face).getLocation().add(0.5, 0.5, 0.5);
                block.getWorld().dropItemNaturally(dropAt, new ItemStack(dropType, 1));
            }
            block.getWorld().playSound(center, SHEAR_SOUND, SoundCategory.BLOCKS, 1f, 1f);
            // Creative players cause no wear. Shears always give a non-null item here.
            if (mode != GameMode.CREATIVE && item != null) {
                damageShears(player, item);
            }
        } else {
            faces.setFace(face, true);
            block.setBlockData(faces, false);
            block.getWorld().playSound(center, PLACE_SOUND, SoundCategory.BLOCKS, 1f, 0.8f);
            if (mode != GameMode.CREATIVE && item != null) {
                // A stack of one drops to zero, which empties the hand.
                item.setAmount(item.getAmount() - 1);
            }
        }
        // Swings the hand the event came from, so an off-hand use animates the off hand.
        swing(player, event.getHand());
    }

    // Unbreaking level n gives a 1/(n+1) chance of consuming a use per face
    // altered; breaking removes the shears and plays the item break sound.
    private void damageShears(Player player, ItemStack shears) {
        ItemMeta meta = shears.getItemMeta();
        // Items without damageable meta, or marked unbreakable, never wear.
        if (!(meta instanceof Damageable damageable) || meta.isUnbreakable()) {
            return;
        }
        int unbreaking = shears.getEnchantmentLevel(Enchantment.UNBREAKING);
        // With Unbreaking III, nextInt(4) gives 0 to 3, and only a 0 adds damage, so one use in
        // four counts.
        if (unbreaking > 0 && ThreadLocalRandom.current().nextInt(unbreaking + 1) != 0) {
            return;
        }
        int damage = damageable.getDamage() + 1;
        // Reaching the material's maximum durability removes the shears by setting the amount to
        // zero instead of storing the damage.
        if (damage >= shears.getType().getMaxDurability()) {
            shears.setAmount(0);
            player.getWorld().playSound(
                    player.getLocation(), BREAK_SOUND, SoundCategory.PLAYERS, 1f, 1f);
        } else {
            damageable.setDamage(damage);
            // The meta has to be set back on the item, or the new damage is lost.
            shears.setItemMeta(meta);
        }
    }

    private static void swing(Player player, EquipmentSlot hand) {
        if (hand == EquipmentSlot.OFF_HAND) {
            player.swingOffHand();
        } else {
            player.swingMainHand();
        }
    }

    private static ShroomLogic.Shroom shroomOf(Material type) {
        return switch (type) {
            case RED_MUSHROOM_BLOCK -> ShroomLogic.Shroom.RED;
            case BROWN_MUSHROOM_BLOCK -> ShroomLogic.Shroom.BROWN;
            case MUSHROOM_STEM -> ShroomLogic.Shroom.STEM;
            default -> null;
        };
    }

    /**
     * An empty hand counts as OTHER, which decide always turns into PASS.
     */
    private static ShroomLogic.Tool toolOf(ItemStack item) {
        if (item == null) {
            return ShroomLogic.Tool.OTHER;
        }
        return switch (item.getType()) {
            case SHEARS -> ShroomLogic.Tool.SHEARS;
            case RED_MUSHROOM -> ShroomLogic.Tool.RED_MUSHROOM;
            case BROWN_MUSHROOM -> ShroomLogic.Tool.BROWN_MUSHROOM;
            default -> ShroomLogic.Tool.OTHER;
        };
    }
}
