// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import org.bukkit.entity.HumanEntity;

public interface Inventory {
	int getSize();
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack item);
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
	boolean containsAtLeast(ItemStack item, int amount);
	List<HumanEntity> getViewers();
}
