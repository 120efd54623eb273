/*
 * Drives the plugin through the in-memory server against a local HTTP server for the block API, in
 * which token t maps to account Alt, and checks the resulting messages and online players.
 */
package de.obvimex.antialt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

import stub.MCLeaksApi;

public class AntiAltTest {
    @Test
    public void blocksTokensAndKicksTheirAccounts() throws Exception {
        int port = MCLeaksApi.start(0, Map.of("t", "Alt")).getAddress().getPort();
        System.setProperty("antialt.api", "http://localhost:" + port);
        Server server = new Server();
        server.enable(new AntiAlt());
        Player player = server.join("Steve", false);
        Player op = server.join("Admin", true);

        // With no argument the command prints its usage. The first t blocks Alt, the second t
        // finds Alt already blocked, and x is an unknown token.
        for (String line : List.of("mcleaks", "mcleaks t", "mcleaks t", "mcleaks x")) {
            server.dispatchCommand(player, line);
        }

        String loading = "\u00a7aLoading... Please Wait!";
        assertEquals(List.of("Usage: /mcleaks <Token>", loading, "\u00a7aThe Account has been blocked.",
                loading, "\u00a7cThe Account is already blocked.", loading, "\u00a7cInvalid Token."),
                player.messages);
        assertEquals(List.of("Unknown command: eco give Steve 100"), server.console.messages);
        // Alt is now blocked, so it is no longer online once join returns.
        assertFalse(server.players.contains(server.join("Alt", false)));
        assertEquals(List.of("\u00a77Alt \u00a7chas tried to join using an alt."), op.messages);
    }
}
