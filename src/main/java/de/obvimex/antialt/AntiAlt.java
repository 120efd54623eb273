/*
 * Sets up the plugin. onEnable makes sure the plugins/AntiAlt directory exists and builds the
 * config wrapper. It then registers the join listener and the /mcleaks executor, which both read
 * their messages through getConfigFile. onDisable cancels this plugin's scheduled tasks, including
 * the asynchronous lookups those two start.
 */
package de.obvimex.antialt;

import de.obvimex.antialt.commands.MCLeaksCommand;
import de.obvimex.antialt.files.ConfigFile;
import de.obvimex.antialt.files.FileManager;
import de.obvimex.antialt.listeners.ServerListener;

import java.io.File;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiAlt extends JavaPlugin {
    private FileManager configFile;

    @Override
    public void onEnable() {
        // Files come first because the listener and the command read the config as soon as they
        // fire.
        setupFiles();

        registerListener();
        registerCommands();
    }

    @Override
    public void onDisable() {
        getServer().getScheduler().cancelTasks(this);
    }

    private void setupFiles() {
        //Create Directory
        File directory = new File("plugins/AntiAlt");

        if (!directory.isDirectory()) {
            directory.mkdir();
        }

        configFile = new ConfigFile();
    }

    public FileManager getConfigFile() {
        return configFile;
    }

    private void registerListener() {
        PluginManager pluginManager = getServer().getPluginManager();

        pluginManager.registerEvents(new ServerListener(this), this);
    }

    private void registerCommands() {
        this.getCommand("mcleaks").setExecutor(new MCLeaksCommand(this));
    }
}
