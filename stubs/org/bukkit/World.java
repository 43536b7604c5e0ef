// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();
	<T extends Entity> T spawn(Location loc, Class<T> type);
	Item dropItemNaturally(Location loc, ItemStack item);
}
