// Stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EquipmentSlot;

public class Player {
    private final Location location;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean sneaking;
    public EquipmentSlot swung;

    public Player(Location location) { this.location = location; }

    public GameMode getGameMode() { return gameMode; }

    public boolean isSneaking() { return sneaking; }

    /**
     * Only records the hand; Bukkit shows the swing animation to players.
     */
    public void swingMainHand() { swung = EquipmentSlot.HAND; }

    public void swingOffHand() { swung = EquipmentSlot.OFF_HAND; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.world(); }
}
