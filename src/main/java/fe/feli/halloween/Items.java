/*
 * Builds the plugin's two custom items from the config, falling back to built-in defaults. One is
 * the soul currency and the other is the shop's cost-information book. Both carry a Durability
 * enchant hidden by HIDE_ENCHANTS, which makes them glow without showing enchant text. Lore comes
 * either from default lines or from configured lines with '&' colour codes translated and
 * placeholders filled in.
 */
package fe.feli.halloween;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	public static ItemStack getSoulItem(FileConfiguration yml) {
		return getSoulItem(1, yml);
	}
	public static ItemStack getSoulItem(int amount, FileConfiguration yml) {
		ItemStack item = new ItemStack(Material.PHANTOM_MEMBRANE, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(yml.getString("items.soul.title", "§8Ghost soul"));
		// The final true ignores the enchant's level restriction.
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		List<String> strList = new ArrayList<>();
		if(!yml.isSet("items.soul.description")) {
			strList.add("§fThis Item can be");
			strList.add("§ftraded with a");
			strList.add("§f"+yml.getString("ghostbuster_name", "§8Ghostbuster")+"§f.");
		} else {
			for(String str : yml.getStringList("items.soul.description")) {
				// Each configured line gets '&' codes translated and %ghostbuster% replaced by the
				// configured ghostbuster name.
				strList.add(ChatColor.translateAlternateColorCodes('&', str).replace("%ghostbuster%", yml.getString("ghostbuster_name", "§8Ghostbuster")));
			}
		}
		meta.setLore(strList);
		// A fixed marker set independently of the configurable display name.
		meta.setLocalizedName("halloweenghost_item_soul");
		item.setItemMeta(meta);
		return item;
	}
	public static ItemStack getDescriptionItem(int price, FileConfiguration yml) {
		ItemStack item = new ItemStack(Material.KNOWLEDGE_BOOK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(yml.getString("items.shopitem.title", "§6Cost Informations"));
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		List<String> strList = new ArrayList<>();
		if(!yml.isSet("items.shopitem.description")) {
			strList.add("§fYou can buy any");
			strList.add("§fof these Items for");
			// Default third line, e.g. price 3 gives "3 Ghost souls" with the soul title and
			// colour codes.
			strList.add("§6"+price+" §f"+yml.getString("items.soul.title", "§8Ghost soul")+"§fs");
		} else {
			for(String str : yml.getStringList("items.shopitem.description")) {
				// Fills %price% with the price and %soul% with the configured soul title. That
				// title is inserted untranslated, so its '&' codes stay as typed.
				strList.add(ChatColor.translateAlternateColorCodes('&', str).replace("%price%", price+"").replace("%soul%", yml.getString("items.soul.title", "§8Ghost soul")));
			}
		}
		meta.setLore(strList);
		item.setItemMeta(meta);
		return item;
	}
}
