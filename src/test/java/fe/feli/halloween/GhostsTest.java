/*
 * Checks ghosts end to end. It covers where a ghost appears and that it follows its player, and
 * that a hit removes stand and head while dropping a soul at the drop rate. It also covers that
 * quitting clears ghosts and that souls pay for shop items.
 */
package fe.feli.halloween;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class GhostsTest extends StandInTest {
	List<String> stands() {
		return run("entities").lines().filter(l -> l.contains("ArmorStand")).toList();
	}
	@Test void hauntingGhostsFollowTheirPlayer() {
		run("/hg enable true", "tick");
		List<String> stands = stands();
		// The pattern pins the spawn offset. x and z come from nextInt(7)-3, so each lies in
		// -3..3. y is one block above the player's 64, and the helmet is one of the two
		// PumpkinHeads.
		assertTrue(stands.get(0).matches("\\d+ ArmorStand \"\" -?[0-3]\\.0 65\\.0 -?[0-3]\\.0 (CARVED_PUMPKIN|JACK_O_LANTERN) x1"), stands.get(0));
		run("move 30 64 0", "tick 50");
		stands = stands();
		assertEquals(1, stands.size());
		// At 0.2 blocks a tick, 50 ticks move the stand up to 10 blocks towards x 30. That takes
		// an x of at most 3 past 6.
		assertTrue(Double.parseDouble(stands.get(0).split(" ")[3]) > 6, stands.get(0));
	}
	@Test void catchingDropsASoulAtTheDropRate() {
		run("/hg enable true", "/hg ghost spawn");
		run("hit " + id("ArmorStand"));
		String world = run("entities");
		assertFalse(world.contains("ArmorStand") || world.contains("PUMPKIN") || world.contains("LANTERN"));
		assertTrue(world.contains("Item \"\"") && world.contains("PHANTOM_MEMBRANE x1 §8Ghost soul"));
		run("pickup", "/hg ghost set droprate 0", "/hg ghost spawn");
		run("hit " + id("ArmorStand"));
		// With a drop rate of 0, nextInt(100) < 0 never holds, so no item appears.
		assertNull(id("Item"));
	}
	@Test void leavingRemovesTheGhosts() {
		run("/hg enable true", "/hg ghost spawn", "quit");
		assertNull(id("ArmorStand"));
	}
	@Test void buyingTakesTheSouls() {
		run("/hg ghostbuster spawn", "hold diamond", "/hg ghostbuster addtrade", "/hg enable true", "/hg ghost spawn");
		run("hit " + id("ArmorStand"), "pickup", "use " + id("Villager"), "click 0");
		// The held diamond plus the bought one make two, and the single soul from the caught ghost
		// is spent.
		assertTrue(run("inv").startsWith("Steve:\n0: DIAMOND x2\n§8Ghostbuster:\n0: DIAMOND x1 |"));
		assertTrue(run("click 0").contains("§cYou need §a1"));
		assertTrue(run("click 13", "inv").contains("13: KNOWLEDGE_BOOK"));
	}
}
