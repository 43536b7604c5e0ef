/*
 * Keeps the ghostbuster merchants and their shop, persisting both in GhostBuster.yml in the
 * plugin's data folder. Positions live under "location.<id>" and the trade list under "merchant".
 * The constructor reads the trade list, then load() rebuilds the GhostBuster objects from the
 * stored positions, then updateShopInventory() builds the shop inventory from the trades. Each
 * change re-reads the YAML file, edits it and saves it back, and trade changes also rebuild the
 * shop. unload() only removes the spawned entities and leaves the file as it is.
 */
package fe.feli.halloween;

import fe.feli.halloween.entitys.GhostBuster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GhostBusterWorks {
	private List<GhostBuster> ghostBusters;
	private Inventory inv;
	private List<ItemStack> items;
	private int price;
	private Main plugin;
	public GhostBusterWorks(Main plugin) {
		this.plugin = plugin;
		this.ghostBusters = new ArrayList<>();
		YamlConfiguration yml = getGhostBusterYML();
		if(yml.isSet("merchant")) {
			// Unchecked cast: getList returns whatever list is stored under "merchant", and
			// addGhostBusterShopItem writes an item-stack list there.
			this.items = (List<ItemStack>) yml.getList("merchant");
		} else {
			this.items = new ArrayList<ItemStack>();
		}
		// items must be set before updateShopInventory runs, because the inventory size and
		// contents are taken from it.
		load();
		updateShopInventory();
	}
	public int getPrice() {
		return this.price;
	}
	public Inventory getShopInventory() {
		return this.inv;
	}
	public void createGhostBuster(Location loc) {
		YamlConfiguration yml = getGhostBusterYML();
		int i = 0;
		// Picks the lowest free index, so ids of removed ghostbusters are reused: with
		// "location.0" and "location.2" stored, i stops at 1.
		while(yml.isSet("location."+i)) {i++;}
		yml.set("location."+i+".world", loc.getWorld().getName());
		yml.set("location."+i+".x", loc.getX());
		yml.set("location."+i+".y", loc.getY());
		yml.set("location."+i+".z", loc.getZ());
		yml.set("location."+i+".pitch", loc.getPitch());
		yml.set("location."+i+".yaw", loc.getYaw());
		// The id is the YAML key as a string, which lets removeGhostBuster delete exactly this
		// section via getId().
		ghostBusters.add(new GhostBuster(""+i, loc, plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster")));
		saveGhostBusterYML(yml);
	}
	public void removeGhostBuster(GhostBuster b) {
		if(b.getGhostBusterEntity().isValid()) {
			b.getGhostBusterEntity().remove();
		}
		ghostBusters.remove(b);
		YamlConfiguration yml = getGhostBusterYML();
		// Setting a path to null deletes that whole section from the file.
		yml.set("location."+b.getId(), null);
		saveGhostBusterYML(yml);
	}
	public void addGhostBusterShopItem(ItemStack item) {
		YamlConfiguration yml = getGhostBusterYML();
		List<ItemStack> tempItems = new ArrayList<>();
		// Drops every stored trade similar to the new item (isSimilar ignores amount), then
		// appends the new one, so re-adding a trade replaces it and moves it to the end.
		for(ItemStack i : this.items) {
			if(!i.isSimilar(item)) {
				tempItems.add(i);
			}
		}
		tempItems.add(item);
		this.items = tempItems;
		yml.set("merchant", this.items);
		saveGhostBusterYML(yml);
		updateShopInventory();
	}
	public void updateShopInventory() {
		if(this.inv != null) {
			// Iterates over a copy because closing an inventory changes its viewer list. Viewers
			// are closed because a new inventory object replaces the old one below.
			for(HumanEntity e : new ArrayList<>(this.inv.getViewers())) {e.closeInventory();}
		}
		this.price = plugin.getConfig().getInt("price", 1);
		// Size is (max(n,1)/10 + 1)*9 + 9 slots: 0 to 9 trades give 18 slots, 10 trades give 27.
		// The extra row holds the description item.
		Inventory inv = plugin.getServer().createInventory(null, ((this.items.size()>0?this.items.size():1)/10+1)*9+9, plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster"));
		for(ItemStack i : this.items) {
			// Works on a clone so the cost lore is only on the display copy, and getItemInShopSlot
			// hands out stored items without it.
			ItemStack stack = i.clone();
			ItemMeta meta = stack.getItemMeta();
			List<String> lore;
			if(meta.hasLore()) lore = meta.getLore(); else lore = new ArrayList<>();
			lore.add("§9----------------------");
			// The configured cost line gets '&' codes translated, %price% replaced by the price
			// and %soul% by the soul item's display name.
			lore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("item_cost_line", "§9Costs: §f%price% §9%soul%§9s")).replace("%price%", ""+this.getPrice()).replace("%soul%", Items.getSoulItem(plugin.getConfig()).getItemMeta().getDisplayName()));
			meta.setLore(lore);
			stack.setItemMeta(meta);
			inv.addItem(stack);
		}
		// Slot size-5 is the middle of the last row, e.g. slot 13 of 18.
		inv.setItem(inv.getSize()-5, Items.getDescriptionItem(this.price, plugin.getConfig()));
		// Assigned only at the end, so getShopInventory returns the old inventory until the new
		// one is complete.
		this.inv = inv;
	}
	/**
	 * Renames only the loaded ghostbusters in memory. Nothing is written to GhostBuster.yml.
	 */
	public void updateGhostBusterNames() {
		for(GhostBuster gB : this.ghostBusters) {
			gB.setName(plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster"));
		}
	}
	public void unload() {
		for(GhostBuster b : this.ghostBusters) {
			if(b.getGhostBusterEntity().isValid()) b.getGhostBusterEntity().remove();
		}
	}
	public void load() {
		YamlConfiguration yml = getGhostBusterYML();
		// With no stored positions it returns without touching the current list.
		if(!yml.isSet("location")) return;
		ConfigurationSection sec = yml.getConfigurationSection("location");
		List<GhostBuster> ghostBusters = new ArrayList<>();
		for(String key : sec.getKeys(false)) {
			World w = plugin.getServer().getWorld(sec.getString(key+".world"));
			// Location takes yaw before pitch, the reverse of the order they are written in
			// createGhostBuster.
			Location loc = new Location(w, sec.getDouble(key+".x"), sec.getDouble(key+".y"), sec.getDouble(key+".z"), (float) sec.getDouble(key+".yaw"), (float) sec.getDouble(key+".pitch"));
			GhostBuster b = new GhostBuster(key, loc, plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster"));
			ghostBusters.add(b);
		}
		// Replaces the whole list. Entities of previously loaded ghostbusters are not removed
		// here.
		this.ghostBusters = ghostBusters;
	}
	public GhostBuster getGhostBuster(Entity e) {
		for(GhostBuster b : ghostBusters) {
			if(b.getGhostBusterEntity().equals(e)) {return b;}
		}
		// null means the entity belongs to no known ghostbuster.
		return null;
	}
	public void removeGhostBusterRecipe(ItemStack item) {
		YamlConfiguration yml = getGhostBusterYML();
		List<ItemStack> tempItems = new ArrayList<>();
		for(ItemStack i : this.items) {
			// Removes every trade similar to the given item, whatever its amount.
			if(!i.isSimilar(item)) {
				tempItems.add(i);
			}
		}
		this.items = tempItems;
		yml.set("merchant", items);
		saveGhostBusterYML(yml);
		updateShopInventory();
	}
	public ItemStack getItemInShopSlot(int slot) {
		// Slot numbers are read as indexes into the trade list. The description slot and empty
		// slots past the list give null.
		if(slot >= this.items.size()) return null;
		return this.items.get(slot).clone();
	}
	/**
	 * Creates an empty file on first use so loading always has something to read. On an
	 * IOException the trace is printed and null is returned.
	 */
	private YamlConfiguration getGhostBusterYML() {
		File f = new File(plugin.getDataFolder()+File.separator+"GhostBuster.yml");
		try {
			if(!f.exists()) {
				f.createNewFile();
			}
			return YamlConfiguration.loadConfiguration(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	private void saveGhostBusterYML(YamlConfiguration yml) {
		File f = new File(plugin.getDataFolder()+File.separator+"GhostBuster.yml");
		try {
			if(!f.exists()) {
				f.createNewFile();
			}
			yml.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public List<ItemStack> getItems() {
		// Returns the live list, not a copy.
		return this.items;
	}
}
