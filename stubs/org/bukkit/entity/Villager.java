// Bukkit API stand-in.
package org.bukkit.entity;

public interface Villager extends Entity {
	void setAI(boolean ai);
}
