package fe.feli.halloween.entitys;

import org.bukkit.Location;
import org.bukkit.entity.Villager;

/**
 * The villager that trades items for souls. It stays put and cannot be hurt.
 */
public class GhostBuster {
	private String id;
	private Villager v;
	public GhostBuster(String id, Location loc, String name) {
		this.id = id;
		this.v = loc.getWorld().spawn(loc, Villager.class);
		this.v.setAI(false);
		this.v.setInvulnerable(true);
		this.v.setCustomNameVisible(true);
		setName(name);
	}
	public String getId() {
		return this.id;
	}
	public Villager getGhostBusterEntity() {
		return this.v;
	}
	public void setName(String name) {
		this.v.setCustomName(name);
	}
}
