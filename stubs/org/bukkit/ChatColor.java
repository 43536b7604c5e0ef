// Bukkit API stand-in.
package org.bukkit;

/**
 * Declares no constants, unlike Bukkit's ChatColor, which has one per colour and format.
 */
public enum ChatColor {;
	public static String translateAlternateColorCodes(char c, String s) {return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(c, s);}
}
