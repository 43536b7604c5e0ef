/*
 * Spawns random ghosts around online players and drives them. While enabled, a sync task runs
 * randomGhostsRun every tick: each player's ghosts are updated, those whose update() returns true
 * are dropped, and a new ghost may spawn if the player is under the cap. All rates are read from
 * the plugin config on each call, and the setters write the value back and save the config.
 * setEnabled starts or stops the task and stores the flag under "isEnabled".
 */
package fe.feli.halloween;

import fe.feli.halloween.entitys.HalloweenGhost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class HalloweenGhostWorks {
	private Main plugin;
	private boolean isEnabled;
	private int taskID;
	private Random rand;
	/**
	 * After each tick, a player has an entry here only while at least one of their ghosts
	 * survives.
	 */
	private HashMap<Player, List<HalloweenGhost>> ghosts;
	public HalloweenGhostWorks(Main plugin) {
		this.plugin = plugin;
		this.ghosts = new HashMap<>();
		this.isEnabled = plugin.getConfig().getBoolean("isEnabled");
		if(this.isEnabled) enableTask();
	}
	public void enableTask() {
		this.rand = new Random();
		// Delay and period of one tick each, so the spawn roll and ghost updates happen every
		// server tick.
		this.taskID = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){
			@Override public void run() {randomGhostsRun();}
		}, 1L, 1L);
		plugin.getLogger().log(Level.INFO, "Started spawning random Ghosts.");
	}
	public void disableTask() {
		for(List<HalloweenGhost> ghosts : this.ghosts.values()) {
			for(HalloweenGhost g : ghosts) {g.remove(false);}
		}
		// Each ghost is removed with remove(false) first, then the map is emptied by replacing it.
		this.ghosts = new HashMap<>();
		plugin.getServer().getScheduler().cancelTask(this.taskID);
		plugin.getLogger().log(Level.INFO, "Stopped spawning random Ghosts.");
	}
	public void randomGhostsRun() {
		for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			boolean canAddGhost = true;
			if(ghosts.containsKey(p)) {
				// Collects the survivors: ghosts whose update() returned false stay, the rest are
				// forgotten.
				List<HalloweenGhost> gLi = new ArrayList<>();
				for(HalloweenGhost g : ghosts.get(p)) {
					if(!g.update()) {
						gLi.add(g);
					}
				}
				if(!gLi.isEmpty()) ghosts.put(p, gLi); else ghosts.remove(p);
				// With maxGhostsPerUser 1 and one surviving ghost, no new ghost is rolled for this
				// player.
				if(gLi.size() >= this.getMaxGhostsPerUser()) canAddGhost = false;
			}
			// Chance of 1 in spawnRate per tick: spawnRate 1 spawns every tick while under the
			// cap, 200 averages one spawn per 200 ticks. nextInt needs a positive bound, so
			// spawnRate must be at least 1.
			if(canAddGhost && (rand.nextInt(this.getSpawnRate()) == 0)) {
				addGhost(p);
			}
		}
	}
	public void addGhost(Player p) {
		List<HalloweenGhost> gLi;
		if(ghosts.containsKey(p)) {
			gLi = ghosts.get(p);
		} else {
			gLi = new ArrayList<>();
		}
		// Picks a uniformly random PumpkinHeads constant for the new ghost.
		HalloweenGhost g = new HalloweenGhost(plugin, p, PumpkinHeads.values()[rand.nextInt(PumpkinHeads.values().length)]);
		gLi.add(g);
		this.ghosts.put(p, gLi);
	}
	public HalloweenGhost getHalloweenGhost(ArmorStand a) {
		for(List<HalloweenGhost> ghosts : this.ghosts.values()) {
			for(HalloweenGhost g : ghosts) {
				if(a.equals(g.getArmorStand())) return g;
			}
		}
		return null;
	}
	public List<HalloweenGhost> getHalloweenGhosts(Player p) {
		if(ghosts.containsKey(p)) return ghosts.get(p);
		// Gives null rather than an empty list for players without ghosts.
		return null;
	}
	public boolean isEnabled() {
		return this.isEnabled;
	}
	public void setEnabled(boolean isEnabled) {
		// The task is only started or stopped when the state actually changes, so enabling twice
		// schedules one task. The value is saved either way.
		if(isEnabled != this.isEnabled) {
			if(isEnabled) {
				this.enableTask();
			} else {
				this.disableTask();
			}
		}
		this.isEnabled = isEnabled;
		plugin.getConfig().set("isEnabled", isEnabled);
		plugin.saveConfig();
	}
	public int getScreamRate() {
		return plugin.getConfig().getInt("screamRate", 30);
	}
	public void setScreamRate(int screamRate) {
		plugin.getConfig().set("screamRate", screamRate);
		plugin.saveConfig();
	}
	public int getSpawnRate() {
		return plugin.getConfig().getInt("spawnRate", 1);
	}
	public void setSpawnRate(int spawnRate) {
		plugin.getConfig().set("spawnRate", spawnRate);
		plugin.saveConfig();
	}
	public int getDropRate() {
		return plugin.getConfig().getInt("dropRate", 0);
	}
	public void setDropRate(int dropRate) {
		plugin.getConfig().set("dropRate", dropRate);
		plugin.saveConfig();
	}
	public int getMaxGhostsPerUser() {
		return plugin.getConfig().getInt("maxGhostsPerUser", 1);
	}
	public void setMaxGhostsPerUser(int maxGhostsPerUser) {
		plugin.getConfig().set("maxGhostsPerUser", maxGhostsPerUser);
		plugin.saveConfig();
	}
}
