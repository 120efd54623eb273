// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final Server server;

    public Player(Server server, String name, boolean op) {
        super(name, op);
        this.server = server;
    }

    /**
     * Adds the reason to this player's messages, unlike Bukkit, which shows it on disconnect.
     */
    public void kickPlayer(String message) {
        server.players.remove(this);
        sendMessage("Kicked: " + message);
    }
}
