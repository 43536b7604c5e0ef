// Stand-in for the Minecraft server that hosts the plug-in: one world, one player Steve, and a console
// read from standard input. Not a game: entities only stand, move when teleported and die when hit.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, World, PluginManager, BukkitScheduler {
	private final StringBuilder out = new StringBuilder();
	private final List<Ent> entities = new ArrayList<>();
	private final List<Player> online = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Integer, Object[]> tasks = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private int nextId = 1, nextTask = 1;
	private long tick;
	public final JavaPlugin plugin;
	public final Human steve;

	/** Loads the plug-in that plugin.yml names, with its data in dir/plugins, enables it and lets Steve join. */
	@SuppressWarnings("unchecked")
	public StandInServer(File dir) throws Exception {
		Bukkit.server = this;
		Map<String, Object> desc = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(String name : ((Map<String, Object>) desc.get("commands")).keySet()) commands.put(name, new PluginCommand(name));
		plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(dir, "plugins/" + desc.get("name")), (String) desc.get("name"), commands);
		plugin.onEnable();
		steve = new Human(new Location(this, 0, 64, 0));
		online.add(steve);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) server.line(line);
		server.plugin.onDisable();
		System.exit(0);
	}

	void say(String text) {
		out.append(text).append('\n');
		System.out.println(text);
	}

	/** Runs one console line and returns what it printed. */
	public String line(String line) {
		int start = out.length();
		String[] w = line.trim().split(" +");
		try {
			switch(w[0]) {
				case "tab" -> {
					String[] words = line.stripLeading().substring(5).split(" ", -1);
					PluginCommand c = commands.get(words[0]);
					say(String.join(", ", c.getTabCompleter().onTabComplete(steve, c, words[0], Arrays.copyOfRange(words, 1, words.length))));
				}
				case "tick" -> {
					for(int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) {
						tick++;
						for(Object[] t : new ArrayList<>(tasks.values())) {
							long[] when = (long[]) t[1];
							if(tasks.containsValue(t) && when[0] <= tick) {when[0] += when[1]; ((Runnable) t[0]).run();}
						}
					}
				}
				case "hold" -> steve.inv.slots[0] = new ItemStack(Material.valueOf(w[1].toUpperCase()), w.length > 2 ? Integer.parseInt(w[2]) : 1);
				case "move" -> steve.loc = new Location(this, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
				case "entities" -> entities.forEach(e -> say(e.toString()));
				case "hit" -> {
					Ent e = entity(w[1]);
					EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(steve, e);
					callEvent(event);
					if(!event.isCancelled() && !e.invulnerable) {
						// An armor stand breaks and drops what it wears.
						if(e.item != null && e instanceof ArmorStand) dropItemNaturally(e.loc, e.item);
						e.remove();
						say(e.id + " died.");
					}
				}
				case "use" -> callEvent(new PlayerInteractEntityEvent(steve, entity(w[1])));
				case "click" -> {
					if(steve.view == null) {say("No inventory open."); break;}
					Inv top = (Inv) steve.view.getTopInventory();
					int slot = Integer.parseInt(w[1]);
					InventoryClickEvent event = new InventoryClickEvent(steve.view, slot);
					callEvent(event);
					// In the game a click lifts the stack onto the cursor; here an uncancelled
					// click moves it straight into Steve's inventory.
					if(!event.isCancelled() && slot < top.slots.length && top.slots[slot] != null) {steve.inv.addItem(top.slots[slot]); top.slots[slot] = null;}
				}
				case "inv" -> {
					steve.inv.print();
					if(steve.view != null) ((Inv) steve.view.getTopInventory()).print();
				}
				case "pickup" -> {
					for(Ent e : new ArrayList<>(entities)) if(e instanceof Item) {steve.inv.addItem(e.item); e.remove();}
				}
				case "quit" -> {
					online.remove(steve);
					callEvent(new PlayerQuitEvent(steve));
				}
				default -> {
					PluginCommand c = commands.get(w[0].substring(1));
					if(!w[0].startsWith("/") || c == null) say("Unknown command.");
					else c.getExecutor().onCommand(steve, c, c.getName(), Arrays.copyOfRange(w, 1, w.length));
				}
			}
		} catch(RuntimeException e) {
			say("Error: " + e);
		}
		return out.substring(start);
	}

	private Ent entity(String id) {
		for(Ent e : entities) if(e.id == Integer.parseInt(id)) return e;
		throw new IllegalArgumentException("no entity " + id);
	}

	/**
	 * Calls handlers in registration order and rethrows the first failure, skipping the rest;
	 * Bukkit sorts handlers by priority, honours ignoreCancelled, and logs a handler's exception
	 * before going on.
	 */
	public void callEvent(Event event) {
		for(Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			try {
				if(m.getParameterTypes()[0].isInstance(event)) m.invoke(h[0], event);
			} catch(InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
			} catch(IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Override public void registerEvents(Listener listener, Plugin plugin) {
		// Finds only public handler methods; Bukkit also registers the listener's declared
		// non-public ones.
		for(Method m : listener.getClass().getMethods()) if(m.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {listener, m});
	}
	@Override public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(nextTask, new Object[] {task, new long[] {tick + delay, period}});
		return nextTask++;
	}
	@Override public void cancelTask(int id) {tasks.remove(id);}
	@Override public PluginManager getPluginManager() {return this;}
	@Override public BukkitScheduler getScheduler() {return this;}
	@Override public List<Player> getOnlinePlayers() {return new ArrayList<>(online);}
	@Override public World getWorld(String name) {return "world".equals(name) ? this : null;}
	@Override public Inventory createInventory(InventoryHolder owner, int size, String title) {return new Inv(size, title);}
	@Override public String getName() {return "world";}
	/**
	 * Any type but ArmorStand makes a villager, so the cast throws ClassCastException for other
	 * types; Bukkit spawns the requested type.
	 */
	@Override public <T extends Entity> T spawn(Location loc, Class<T> type) {return type.cast(type == ArmorStand.class ? new Stand(loc) : new Vill(loc));}
	/**
	 * Drops at the exact location; Bukkit offsets the drop by a small random amount.
	 */
	@Override public Item dropItemNaturally(Location loc, ItemStack item) {
		Drop d = new Drop(loc);
		d.item = item.clone();
		return d;
	}

	public class Ent implements Entity {
		final int id = nextId++;
		Location loc;
		String name;
		boolean valid = true, invulnerable;
		ItemStack item;
		Ent(Location loc) {this.loc = loc.clone(); entities.add(this);}
		@Override public int getEntityId() {return id;}
		@Override public Location getLocation() {return loc.clone();}
		@Override public World getWorld() {return loc.getWorld();}
		@Override public boolean teleport(Location loc) {this.loc = loc.clone(); return true;}
		@Override public boolean isValid() {return valid;}
		@Override public void remove() {valid = false; entities.remove(this);}
		@Override public List<Entity> getNearbyEntities(double x, double y, double z) {
			List<Entity> list = new ArrayList<>();
			for(Ent e : entities) {
				if(e != this && Math.abs(e.loc.getX() - loc.getX()) <= x && Math.abs(e.loc.getY() - loc.getY()) <= y && Math.abs(e.loc.getZ() - loc.getZ()) <= z) list.add(e);
			}
			return list;
		}
		@Override public String getCustomName() {return name;}
		@Override public void setCustomName(String name) {this.name = name;}
		/**
		 * These setters do nothing here, so names stay hidden and gravity, AI and visibility never
		 * change.
		 */
		@Override public void setCustomNameVisible(boolean visible) {}
		@Override public boolean isInvulnerable() {return invulnerable;}
		@Override public void setInvulnerable(boolean invulnerable) {this.invulnerable = invulnerable;}
		@Override public void setGravity(boolean gravity) {}
		@Override public String toString() {
			return id + " " + getClass().getInterfaces()[0].getSimpleName() + " \"" + (name == null ? "" : name) + "\" " + loc + (item == null ? "" : " " + item);
		}
	}

	public class Vill extends Ent implements Villager {
		Vill(Location loc) {super(loc);}
		@Override public void setAI(boolean ai) {}
	}

	public class Stand extends Ent implements ArmorStand, EntityEquipment {
		Stand(Location loc) {super(loc);}
		@Override public void setVisible(boolean visible) {}
		@Override public EntityEquipment getEquipment() {return this;}
		@Override public ItemStack getHelmet() {return item;}
		@Override public void setHelmet(ItemStack helmet) {item = helmet.clone();}
	}

	public class Drop extends Ent implements Item {
		Drop(Location loc) {super(loc);}
		@Override public ItemStack getItemStack() {return item.clone();}
	}

	public class Human extends Ent implements Player {
		public final Inv inv = new Inv(36, "Steve");
		public boolean op = true;
		InventoryView view;
		Human(Location loc) {super(loc); name = "Steve";}
		@Override public void sendMessage(String message) {say(message);}
		/**
		 * Grants every permission while op is true and none otherwise; Bukkit resolves each
		 * permission and its default.
		 */
		@Override public boolean hasPermission(String name) {return op;}
		@Override public boolean isOnline() {return online.contains(this);}
		@Override public void playSound(Location loc, Sound sound, float volume, float pitch) {say("Sound: " + sound);}
		@Override public PlayerInventory getInventory() {return inv;}
		/**
		 * Opening and closing fire no InventoryOpenEvent or InventoryCloseEvent here, unlike
		 * Bukkit.
		 */
		@Override public InventoryView openInventory(Inventory inventory) {
			closeInventory();
			((Inv) inventory).viewers.add(this);
			return view = new InventoryView(inventory, this);
		}
		@Override public void closeInventory() {
			if(view != null) ((Inv) view.getTopInventory()).viewers.remove(this);
			view = null;
		}
	}

	public class Inv implements PlayerInventory {
		final ItemStack[] slots;
		final String title;
		final List<HumanEntity> viewers = new ArrayList<>();
		Inv(int size, String title) {slots = new ItemStack[size]; this.title = title;}
		@Override public int getSize() {return slots.length;}
		@Override public ItemStack getItem(int slot) {return slots[slot];}
		@Override public void setItem(int slot, ItemStack item) {slots[slot] = item;}
		/**
		 * The main hand is always slot 0 here; in Bukkit it is the held hotbar slot.
		 */
		@Override public ItemStack getItemInMainHand() {return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];}
		@Override public void setItemInMainHand(ItemStack item) {slots[0] = item;}
		@Override public List<HumanEntity> getViewers() {return viewers;}
		/** Moves the amounts of items into the slots (into empty ones too when adding) or out of them; returns what is left. */
		private HashMap<Integer, ItemStack> move(ItemStack[] items, boolean add) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int n = 0; n < items.length; n++) {
				ItemStack it = items[n].clone();
				for(int pass = add ? 0 : 1; pass < 2; pass++) {
					for(int i = 0; i < slots.length && it.getAmount() > 0; i++) {
						if(add && pass == 1 && slots[i] == null) {slots[i] = it.clone(); slots[i].setAmount(0);}
						if(slots[i] == null || !slots[i].isSimilar(it)) continue;
						// Every material stacks to 64 here, where Bukkit uses the material's own
						// maximum; adding 10 to a slot holding 60 moves 4 and carries 6 on.
						int moved = Math.min(it.getAmount(), add ? 64 - slots[i].getAmount() : slots[i].getAmount());
						slots[i].setAmount(slots[i].getAmount() + (add ? moved : -moved));
						it.setAmount(it.getAmount() - moved);
						if(slots[i].getAmount() == 0) slots[i] = null;
					}
				}
				if(it.getAmount() > 0) left.put(n, it);
			}
			return left;
		}
		@Override public HashMap<Integer, ItemStack> addItem(ItemStack... items) {return move(items, true);}
		@Override public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {return move(items, false);}
		@Override public boolean containsAtLeast(ItemStack item, int amount) {
			for(ItemStack s : slots) if(s != null && s.isSimilar(item)) amount -= s.getAmount();
			return amount <= 0;
		}
		void print() {
			say(title + ":");
			for(int i = 0; i < slots.length; i++) if(slots[i] != null) say(i + ": " + slots[i]);
		}
	}
}
