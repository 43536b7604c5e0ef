// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable {
	private final Entity clicked;
	/**
	 * No hand here; Bukkit's event also records which hand clicked.
	 */
	public PlayerInteractEntityEvent(Player player, Entity clicked) {super(player); this.clicked = clicked;}
	public Entity getRightClicked() {return clicked;}
}
