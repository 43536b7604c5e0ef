// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public interface ArmorStand extends Entity {
	void setVisible(boolean visible);
	EntityEquipment getEquipment();
}
