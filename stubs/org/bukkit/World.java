// Stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    public final List<String> drops = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    /**
     * Records text; Bukkit spawns an item entity at a randomly offset spot.
     */
    public void dropItemNaturally(Location at, ItemStack item) { drops.add(item + " at " + at); }

    public void playSound(Location at, Sound sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }
}
