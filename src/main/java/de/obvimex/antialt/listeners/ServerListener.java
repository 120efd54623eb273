/*
 * Checks each joining player's name through APIUtils.getIsBlocked on an asynchronous task. When
 * the response code is 102 and its "result" is true, it switches back to the main thread to kick
 * the player with the configured message and then alert permitted online players.
 */
package de.obvimex.antialt.listeners;

import com.google.gson.JsonObject;

import de.obvimex.antialt.AntiAlt;
import de.obvimex.antialt.utils.APIUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ServerListener implements Listener {
    private final AntiAlt plugin;

    public ServerListener(AntiAlt plugin) {
        this.plugin = plugin;
    }

    private AntiAlt getPlugin() {
        return plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        getPlugin().getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            JsonObject blockedResult = APIUtils.getIsBlocked(event.getPlayer().getName());
            int code = blockedResult.get("code").getAsInt();

            // Any other code leaves the player connected and triggers no further check.
            if (code == 102) {
                boolean blocked = blockedResult.get("result").getAsBoolean();

                if (blocked) {
                    // Kicking and messaging are scheduled with runTask so they happen on the main
                    // thread, not on the asynchronous one.
                    getPlugin().getServer().getScheduler().runTask(plugin, () -> {
                        event.getPlayer().kickPlayer(getPlugin().getConfigFile()
                                .getStringColored("messages.kick"));

                        notify(event.getPlayer());
                    });
                }
            }
        });
    }

    private void notify(Player altuser) {
        getPlugin().getServer().getOnlinePlayers().forEach(onlinePlayer -> {
            // Only players holding antialt.notify receive the notice, with %player% replaced by
            // the kicked player's name.
            if (onlinePlayer.hasPermission("antialt.notify")) {
                onlinePlayer.sendMessage(getPlugin().getConfigFile()
                        .getStringColored("messages.notify")
                        .replace("%player%", altuser.getName()));
            }
        });
    }
}
