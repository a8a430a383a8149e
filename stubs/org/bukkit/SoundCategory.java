// Stand-in.
package org.bukkit;

public enum SoundCategory { BLOCKS, PLAYERS }
