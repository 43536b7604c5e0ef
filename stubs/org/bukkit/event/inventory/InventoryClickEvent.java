// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int rawSlot;
	/**
	 * Only view and raw slot; Bukkit's event also gives click type and clicked item.
	 */
	public InventoryClickEvent(InventoryView view, int rawSlot) {this.view = view; this.rawSlot = rawSlot;}
	public Inventory getInventory() {return view.getTopInventory();}
	public HumanEntity getWhoClicked() {return view.getPlayer();}
	public int getRawSlot() {return rawSlot;}
}
