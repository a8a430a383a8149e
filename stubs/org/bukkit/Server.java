// Stand-in server with one block. main: TYPE ITEM:FACE...
package org.bukkit;

import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, an interface the game provides, this class builds the plugin itself from
 * plugin.yml and holds one block and one player.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    public final Block block = new Block(new Location(world, 0, 64, 0));
    public final Player player = new Player(new Location(world, 0, 64, 3));

    /** Flat "key: value" YAML reads as properties. */
    public Server(Material type) throws Exception {
        block.setType(type);
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.logger = Logger.getLogger(yml.getProperty("name"));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public String click(Action action, ItemStack item, BlockFace face, EquipmentSlot hand, boolean cancelled) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, item, block, face, hand);
        event.setCancelled(cancelled);
        world.drops.clear();
        world.sounds.clear();
        player.swung = null;
        pluginManager.callEvent(event);
        return "cancelled " + event.isCancelled() + ", faces "
                + (block.getBlockData() instanceof MultipleFacing faces ? faces.getFaces() : "none")
                + ", drops " + world.drops + ", sounds " + world.sounds
                + ", held " + (item.getAmount() > 0 ? item : "empty") + ", swung " + player.swung;
    }

    public String click(ItemStack item, BlockFace face) {
        return click(Action.RIGHT_CLICK_BLOCK, item, face, EquipmentSlot.HAND, false);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Material.valueOf(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] click = args[i].split(":");
            System.out.println(args[i] + ": " + server.click(
                    new ItemStack(Material.valueOf(click[0]), 1), BlockFace.valueOf(click[1])));
        }
    }
}
