/*
 * Drives the admin commands through the StandInServer console. Each test checks the replies, the
 * saved config.yml or GhostBuster.yml, and the entities and inventories left behind. Each test
 * starts from a new folder through StandInTest, so ghosts begin disabled and every setting is at
 * its default.
 */
package fe.feli.halloween;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CommandsTest extends StandInTest {
	/**
	 * Opens the shop by using the first villager, then prints every open inventory with one line
	 * per filled slot.
	 */
	String shop() {
		return run("use " + id("Villager"), "inv");
	}
	@Test void enable() throws Exception {
		assertTrue(run("/hg enable").contains("§afalse"));
		assertTrue(run("/hg enable true").contains("§atrue"));
		assertTrue(file("config.yml").contains("isEnabled: true"));
		// A word other than true or false makes EnableCommand return false, which shows up as a
		// usage message.
		assertTrue(run("/hg enable maybe").contains("§cUsage"));
	}
	@Test void info() {
		String info = run("/hg ghost set spawnrate 7", "/hg info");
		assertTrue(info.contains("§9Spawn rate: §a7") && info.contains("§9Ghostbuster name: §8Ghostbuster"));
	}
	@Test void ghostSpawnOnlyWhileEnabled() {
		assertTrue(run("/hg ghost spawn").contains("§cGhosts are disabled"));
		assertNull(id("ArmorStand"));
		run("/hg enable true", "/hg ghost spawn");
		assertNotNull(id("ArmorStand"));
	}
	@Test void ghostSettings() throws Exception {
		assertTrue(run("/hg ghost set screamrate 5").contains("§9Changed scream rate to: §a5"));
		assertTrue(file("config.yml").contains("screamRate: 5"));
		assertTrue(run("/hg ghost set spawnrate 0").contains("§cSpawn rate must be over 0."));
		assertTrue(run("/hg ghost set screamrate 0").contains("§cScream rate"));
		assertTrue(run("/hg ghost set MaxGhostsPerUser -1").contains("§cMax ghosts"));
		assertTrue(run("/hg ghost set droprate 101").contains("§cDrop rate"));
		// The refused values were never stored. Apart from the scream rate of 5, the file still
		// holds the defaults, in this order.
		assertTrue(file("config.yml").contains("spawnRate: 1\nscreamRate: 5\ndropRate: 100\nmaxGhostsPerUser: 1\n"));
	}
	@Test void ghostbusterSpawnAndRemove() throws Exception {
		// The villager is expected to be beyond RemoveCommand's 3-block reach from 10 64 10 and
		// within it from 2 64 0.
		run("/hg ghostbuster spawn", "move 10 64 10");
		assertTrue(run("/hg ghostbuster remove").contains("§cNo Ghostbuster near you."));
		run("move 2 64 0");
		assertTrue(run("/hg ghostbuster remove").contains("§9Ghostbuster removed."));
		assertNull(id("Villager"));
		assertFalse(file("GhostBuster.yml").contains("world"));
	}
	@Test void trades() {
		assertTrue(run("/hg ghostbuster addtrade").contains("§cItem has to be in your hand."));
		assertTrue(run("/hg ghostbuster removetrade").contains("§cItem has to be in your hand."));
		// Adding diamond, then apple, then removing diamond leaves only the apple, which the
		// assertions expect in slot 0.
		run("/hg ghostbuster spawn", "hold diamond", "/hg ghostbuster addtrade", "hold apple", "/hg ghostbuster addtrade", "hold diamond", "/hg ghostbuster removetrade");
		String shop = shop();
		assertTrue(shop.contains("0: APPLE x1 |"));
		assertFalse(shop.contains("DIAMOND x1 |"));
	}
	@Test void shopSettings() {
		assertTrue(run("/hg ghostbuster set price 0").contains("§cPrice must be over 0."));
		run("/hg ghostbuster spawn", "hold diamond", "/hg ghostbuster addtrade", "/hg ghostbuster set name &6Ghost Buster", "/hg ghostbuster set itemcostline &7%price% x %soul%");
		assertTrue(run("entities").contains("Villager \"§6Ghost Buster\""));
		String shop = shop();
		assertTrue(shop.contains("§6Ghost Buster:") && shop.contains("§71 x §8Ghost soul"));
	}
	@Test void itemTexts() {
		assertTrue(run("/hg items soul description &7A|&7B").contains("§7A\n§7B"));
		run("/hg items soul title &5Soul", "/hg items shopitem title &6Info", "/hg items shopitem description %price% %soul%", "/hg ghostbuster spawn");
		// Slot 13 holds the info item. Its lore is the shopitem description with %price% and
		// %soul% filled in, here 1 and the new soul title.
		assertTrue(shop().contains("13: KNOWLEDGE_BOOK x1 §6Info | 1 §5Soul"));
	}
}
