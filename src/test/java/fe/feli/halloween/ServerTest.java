/*
 * Covers plug-in start and restart, and the command routing. A fresh start writes config.yml with
 * defaults. onDisable removes the villagers, while a new StandInServer on the same folder brings
 * back the villagers and their trades. The router's usage, listing, permission, player-only and
 * tab-completion replies are also checked.
 */
package fe.feli.halloween;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;

class ServerTest extends StandInTest {
	@Test void startWritesConfigAndRestartBringsBackGhostbustersAndTrades() throws Exception {
		assertTrue(file("config.yml").contains("dropRate: 100"));
		run("/hg ghostbuster spawn", "hold diamond 3", "/hg ghostbuster addtrade");
		// After onDisable the villager is gone from the world. The new server on the same folder
		// must spawn it again from the saved data.
		server.plugin.onDisable();
		assertNull(id("Villager"));
		server = new StandInServer(dir);
		assertTrue(run("use " + id("Villager \"§8Ghostbuster\""), "inv").contains("0: DIAMOND x3 |"));
		// The loaded trade is still similar to the item, so it can be removed.
		run("hold diamond 3", "/hg ghostbuster removetrade");
		assertFalse(run("use " + id("Villager"), "inv").contains("DIAMOND x3 |"));
	}
	@Test void routerRules() {
		assertTrue(run("/hg ghost set spawnrate abc").contains("§cUsage: /halloweenghosts ghost set spawnrate <int>"));
		String listing = run("/hg ghost");
		assertTrue(listing.contains("§a/halloweenghosts ghost set MaxGhostsPerUser <int>"));
		assertFalse(listing.contains("ghostbuster"));
		assertTrue(run("/hg nonsense").contains("§a/halloweenghosts ghostbuster spawn"));
		assertTrue(run("/hg ghost set maxghostsperuser 3").contains("§a3"));
		// With op cleared, the test player lacks halloweenghosts.admin, so the router refuses
		// before InfoCommand or any other command runs.
		server.steve.op = false;
		assertTrue(run("/hg ghost set spawnrate 5").contains("§cYou don't have permission"));
		server.steve.op = true;
		assertTrue(run("/hg ghost set spawnrate").contains("§a1"));
		List<String> said = new ArrayList<>();
		// A minimal sender that is not a Player, used to trip the requiresPlayer() check of an
		// admin command.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {said.add(message);}
			public boolean hasPermission(String name) {return true;}
		};
		PluginCommand c = server.plugin.getCommand("halloweenghosts");
		c.getExecutor().onCommand(console, c, "halloweenghosts", new String[] {"info"});
		assertEquals(List.of("§cOnly players can use this command."), said);
	}
	@Test void tabCompletion() {
		assertEquals("ghost, ghostbuster\n", run("tab /hg GH"));
		assertEquals("MaxGhostsPerUser\n", run("tab /hg ghost set m"));
		// Only suggestions starting with the typed "10" are kept.
		assertEquals("100, 1000\n", run("tab /hg ghostbuster set price 10"));
		assertEquals("\n", run("tab /hg nonsense "));
	}
}
