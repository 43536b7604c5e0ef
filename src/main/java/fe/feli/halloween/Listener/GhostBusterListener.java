/*
 * Runs the Ghostbuster shop. Right-clicking an entity that GhostBusterWorks knows as a Ghostbuster
 * opens its single shared shop inventory. A click inside that inventory buys the slot's item for
 * getPrice() soul items. onClick recognizes the shop only by comparing against that same
 * inventory.
 */
package fe.feli.halloween.Listener;

import fe.feli.halloween.GhostBusterWorks;
import fe.feli.halloween.Items;
import fe.feli.halloween.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class GhostBusterListener implements Listener {
	private Main plugin;
	public GhostBusterListener(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler public void onInteract(PlayerInteractEntityEvent e) {
		if(plugin.getGhostBusterWorks().getGhostBuster(e.getRightClicked()) == null) return;
		// Cancelled so that the villager's own trading screen does not open in place of the shop.
		e.setCancelled(true);
		e.getPlayer().openInventory(plugin.getGhostBusterWorks().getShopInventory());
	}
	@EventHandler public void onClick(InventoryClickEvent e) {
		GhostBusterWorks works = plugin.getGhostBusterWorks();
		if(!works.getShopInventory().equals(e.getInventory())) return;
		// Nothing can be taken out of the shop.
		e.setCancelled(true);
		// Raw slots at or past the shop's size belong to the player's own inventory below it. Such
		// clicks stay cancelled but buy nothing.
		if(e.getRawSlot() < 0 || e.getRawSlot() >= works.getShopInventory().getSize()) return;
		ItemStack item = works.getItemInShopSlot(e.getRawSlot());
		if(item == null) return;
		Player p = (Player) e.getWhoClicked();
		if(!p.getInventory().containsAtLeast(Items.getSoulItem(plugin.getConfig()), works.getPrice())) {
			p.sendMessage("§cYou need §a" + works.getPrice() + " §c" + Items.getSoulItem(plugin.getConfig()).getItemMeta().getDisplayName() + "§cs for this.");
			return;
		}
		// The check above and this removal use the same price. With a price of 1, one soul item
		// must be held and one is taken.
		p.getInventory().removeItem(Items.getSoulItem(works.getPrice(), plugin.getConfig()));
		p.getInventory().addItem(item);
	}
}
