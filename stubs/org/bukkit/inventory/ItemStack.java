// Bukkit API stand-in: an item stack; its meta is a map of plain values, so YAML can store it.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private Meta meta = new Meta(new LinkedHashMap<>());
	public ItemStack(Material type) {this(type, 1);}
	public ItemStack(Material type, int amount) {this.type = type; this.amount = amount;}
	public Material getType() {return type;}
	public int getAmount() {return amount;}
	public void setAmount(int amount) {this.amount = amount;}
	/**
	 * Gives meta even for AIR; Bukkit gives null there.
	 */
	public ItemMeta getItemMeta() {return meta.clone();}
	/**
	 * A null meta throws here; Bukkit clears the meta instead.
	 */
	public boolean setItemMeta(ItemMeta meta) {this.meta = ((Meta) meta).clone(); return true;}
	public boolean isSimilar(ItemStack o) {return o != null && type == o.type && meta.data.equals(o.meta.data);}
	@Override public ItemStack clone() {ItemStack s = new ItemStack(type, amount); s.meta = meta.clone(); return s;}
	/**
	 * Includes the == key and always the amount; Bukkit's map leaves the first to the serializer
	 * and omits an amount of 1.
	 */
	public Map<String, Object> serialize() {return new LinkedHashMap<>(Map.of("==", "ItemStack", "type", type.name(), "amount", amount, "meta", meta.data));}
	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> m) {
		ItemStack s = new ItemStack(Material.valueOf((String) m.get("type")), (Integer) m.get("amount"));
		s.meta = new Meta((Map<String, Object>) m.get("meta"));
		return s;
	}
	@Override public String toString() {
		String s = type + " x" + amount;
		if(meta.data.containsKey("name")) s += " " + meta.getDisplayName();
		return meta.hasLore() ? s + " | " + String.join(" | ", meta.getLore()) : s;
	}
	@SuppressWarnings("unchecked")
	static class Meta implements ItemMeta, Cloneable {
		final Map<String, Object> data;
		Meta(Map<String, Object> data) {this.data = data;}
		public String getDisplayName() {return (String) data.get("name");}
		public void setDisplayName(String name) {data.put("name", name);}
		public boolean hasLore() {return data.containsKey("lore");}
		public List<String> getLore() {return hasLore() ? new ArrayList<>((List<String>) data.get("lore")) : null;}
		public void setLore(List<String> lore) {data.put("lore", new ArrayList<>(lore));}
		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			((Map<String, Object>) data.computeIfAbsent("enchants", k -> new LinkedHashMap<>())).put(ench.getName(), level);
			return true;
		}
		public void addItemFlags(ItemFlag... flags) {
			List<String> list = (List<String>) data.computeIfAbsent("flags", k -> new ArrayList<>());
			for(ItemFlag f : flags) if(!list.contains(f.name())) list.add(f.name());
		}
		public void setLocalizedName(String name) {data.put("localized", name);}
		@Override public Meta clone() {return new Meta((Map<String, Object>) FileConfiguration.copy(data, false));}
	}
}
