/*
 * Maps each head choice to the Material that HalloweenGhost puts in its armor stand's helmet slot.
 */
package fe.feli.halloween;

import org.bukkit.Material;

/**
 * The heads a ghost can wear.
 */
public enum PumpkinHeads {
	CARVED_PUMPKIN(Material.CARVED_PUMPKIN), JACK_O_LANTERN(Material.JACK_O_LANTERN);
	private Material material;
	PumpkinHeads(Material material) {
		this.material = material;
	}
	public Material getMaterial() {
		return this.material;
	}
}
