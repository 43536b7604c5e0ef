// Bukkit API stand-in.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	private final String name;
	private Enchantment(String name) {this.name = name;}
	public String getName() {return name;}
}
