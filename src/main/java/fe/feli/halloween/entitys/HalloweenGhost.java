package fe.feli.halloween.entitys;

import fe.feli.halloween.Items;
import fe.feli.halloween.Main;
import fe.feli.halloween.PumpkinHeads;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * An invisible armor stand wearing a pumpkin that follows its player and screams now and then.
 */
public class HalloweenGhost {
	private Main plugin;
	private Player p;
	private ArmorStand a;
	public HalloweenGhost(Main plugin, Player p, PumpkinHeads head) {
		this.plugin = plugin;
		this.p = p;
		Location loc = p.getLocation().add(plugin.getRandom().nextInt(7)-3, 1, plugin.getRandom().nextInt(7)-3);
		this.a = loc.getWorld().spawn(loc, ArmorStand.class);
		this.a.setVisible(false);
		this.a.setGravity(false);
		this.a.getEquipment().setHelmet(new ItemStack(head.getMaterial()));
	}
	public ArmorStand getArmorStand() {
		return this.a;
	}
	/**
	 * Called every tick. Returns true when the ghost is to be dropped from tracking.
	 */
	public boolean update() {
		if(!a.isValid()) return true;
		if(!p.isOnline() || !p.getWorld().equals(a.getWorld())) {
			a.remove();
			return true;
		}
		// Moves 0.2 blocks a tick towards the player until it is 2 blocks away.
		Location loc = a.getLocation();
		Location to = p.getLocation();
		double d = loc.distance(to);
		if(d > 2) {
			a.teleport(loc.add((to.getX()-loc.getX())/d*0.2, (to.getY()-loc.getY())/d*0.2, (to.getZ()-loc.getZ())/d*0.2));
		}
		if(plugin.getRandom().nextInt(plugin.getHalloweenGhostWorks().getScreamRate()) == 0) {
			p.playSound(a.getLocation(), Sound.ENTITY_GHAST_SCREAM, 1, 1);
		}
		return false;
	}
	/**
	 * Removes the stand; with drop, a soul falls where it stood at the drop rate's percent chance.
	 */
	public void remove(boolean drop) {
		if(drop && plugin.getRandom().nextInt(100) < plugin.getHalloweenGhostWorks().getDropRate()) {
			a.getWorld().dropItemNaturally(a.getLocation(), Items.getSoulItem(plugin.getConfig()));
		}
		a.remove();
	}
}
