// Stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
    /**
     * Null until assigned directly, unlike Bukkit, where the plugin loader sets both fields.
     */
    public Server server;
    public Logger logger;

    public void onEnable() {
    }

    public Server getServer() { return server; }

    public Logger getLogger() { return logger; }
}
