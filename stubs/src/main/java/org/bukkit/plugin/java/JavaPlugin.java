// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server server;

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return server;
    }

    /**
     * Creates a command for any name, unlike Bukkit, which gives null for one not declared in
     * plugin.yml.
     */
    public Command getCommand(String name) {
        return server.commands.computeIfAbsent(name, key -> new Command());
    }
}
