// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	int getEntityId();
	Location getLocation();
	World getWorld();
	boolean teleport(Location loc);
	boolean isValid();
	void remove();
	List<Entity> getNearbyEntities(double x, double y, double z);
	String getCustomName();
	void setCustomName(String name);
	void setCustomNameVisible(boolean visible);
	boolean isInvulnerable();
	void setInvulnerable(boolean invulnerable);
	void setGravity(boolean gravity);
}
