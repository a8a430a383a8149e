// Stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
    private final Player player;
    private final Action action;
    private final ItemStack item;
    private final Block block;
    private final BlockFace face;
    private final EquipmentSlot hand;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, Action action, ItemStack item, Block block, BlockFace face,
            EquipmentSlot hand) {
        this.player = player;
        this.action = action;
        this.item = item;
        this.block = block;
        this.face = face;
        this.hand = hand;
    }

    public Player getPlayer() { return player; }

    public Action getAction() { return action; }

    public ItemStack getItem() { return item; }

    public Block getClickedBlock() { return block; }

    public BlockFace getBlockFace() { return face; }

    public EquipmentSlot getHand() { return hand; }

    /**
     * One flag here; Bukkit's event keeps separate block-use and item-use results and reports
     * cancelled when block use is denied.
     */
    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
