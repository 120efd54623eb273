// Stand-in for a Bukkit server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements PluginManager {
    public final Map<String, Command> commands = new HashMap<>();
    public final List<Player> players = new ArrayList<>();
    public final CommandSender console = new CommandSender("CONSOLE", true);
    private final List<Listener> listeners = new ArrayList<>();

    public void enable(JavaPlugin plugin) {
        plugin.server = this;
        new File("plugins").mkdir();
        plugin.onEnable();
    }

    public Player join(String name, boolean op) throws Exception {
        Player player = new Player(this, name, op);
        players.add(player);

        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, new PlayerJoinEvent(player));
                }
            }
        }

        return player;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] args = line.split(" ");
        Command command = commands.get(args[0]);

        if (command == null) {
            sender.sendMessage("Unknown command: " + line);
            return false;
        }

        return command.executor.onCommand(sender, command, args[0],
                Arrays.copyOfRange(args, 1, args.length));
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Server getScheduler() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Runs the task at once on the caller's thread, unlike Bukkit, which runs it on a later tick.
     */
    public void runTask(JavaPlugin plugin, Runnable task) {
        task.run();
    }

    /**
     * Also runs on the caller's thread before returning, unlike Bukkit, which uses another thread.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        task.run();
    }

    public void cancelTasks(JavaPlugin plugin) {
    }
}
