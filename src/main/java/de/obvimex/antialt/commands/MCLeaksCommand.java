/*
 * Handles /mcleaks <token> for players. It sends a loading message, submits the token through
 * APIUtils.addMCLeaks on an asynchronous task, and picks a config message from the response's
 * integer "code" field. On code 104 the configured reward commands run back on the main thread.
 */
package de.obvimex.antialt.commands;

import com.google.gson.JsonObject;

import de.obvimex.antialt.AntiAlt;
import de.obvimex.antialt.utils.APIUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MCLeaksCommand implements CommandExecutor {
    private final AntiAlt plugin;

    public MCLeaksCommand(AntiAlt plugin) {
        this.plugin = plugin;
    }

    private AntiAlt getPlugin() {
        return plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get no reply; returning true still stops Bukkit from printing the
        // command's usage text.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 1) {
                player.sendMessage(
                        getPlugin().getConfigFile().getStringColored("messages.loading"));

                // The web request runs off the main thread so the server does not wait on it.
                getPlugin().getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
                    JsonObject blockresult = APIUtils.addMCLeaks(args[0]);
                    // Code 104 gives the blocked message and the rewards, and 103 gives the
                    // already-blocked message. Any other value gives the error message.
                    int code = blockresult.get("code").getAsInt();

                    if (code == 104) {
                        // Commands must be dispatched on the main thread
                        getPlugin().getServer().getScheduler().runTask(plugin,
                                () -> runRewardCommands(player.getName()));

                        player.sendMessage(
                                getPlugin().getConfigFile().getStringColored("messages.blocked"));
                    } else if (code == 103) {
                        player.sendMessage(getPlugin().getConfigFile()
                                .getStringColored("messages.alreadyblocked"));
                    } else {
                        player.sendMessage(
                                getPlugin().getConfigFile().getStringColored("messages.error"));
                    }
                });
            } else {
                player.sendMessage(
                        getPlugin().getConfigFile().getStringColored("messages.usage"));
            }
        }

        return true;
    }

    private void runRewardCommands(String name) {
        // Each "rewards" entry runs as the console with %player% replaced, so "eco give %player%
        // 100" for Steve becomes "eco give Steve 100".
        for (String cmd : getPlugin().getConfigFile().getStringList("rewards")) {
            getPlugin().getServer().dispatchCommand(
                    getPlugin().getServer().getConsoleSender(), cmd.replace("%player%", name));
        }
    }
}
