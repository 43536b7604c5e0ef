/*
 * Ends ghosts on two events. A player hitting a tracked ghost's armor stand removes it, with a
 * chance of a soul drop. A player leaving has each ghost listed for them removed without a drop.
 * Stands that HalloweenGhostWorks does not track are ignored, as is a quit for which it returns no
 * list.
 */
package fe.feli.halloween.Listener;

import fe.feli.halloween.Main;
import fe.feli.halloween.entitys.HalloweenGhost;

import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class HalloweenGhostListener implements Listener {
	private Main plugin;
	public HalloweenGhostListener(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler public void onHit(EntityDamageByEntityEvent e) {
		if(!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof ArmorStand)) return;
		HalloweenGhost g = plugin.getHalloweenGhostWorks().getHalloweenGhost((ArmorStand) e.getEntity());
		if(g == null) return;
		// Cancelled, so the stand does not break and drop itself and its head.
		e.setCancelled(true);
		g.remove(true);
	}
	@EventHandler public void onQuit(PlayerQuitEvent e) {
		List<HalloweenGhost> ghosts = plugin.getHalloweenGhostWorks().getHalloweenGhosts(e.getPlayer());
		if(ghosts == null) return;
		for(HalloweenGhost g : ghosts) {g.remove(false);}
	}
}
