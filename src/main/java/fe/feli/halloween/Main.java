/*
 * Plugin entry point. onEnable writes the default config if absent, then load() creates the ghost
 * manager, which starts spawning when "isEnabled" is true, and the ghostbuster manager. It then
 * registers both listeners and routes the /halloweenghosts subcommands. onDisable stops the ghost
 * task and removes ghostbuster entities. Listeners and commands get the managers through the
 * getters, since each of them receives this plugin instance.
 */
package fe.feli.halloween;

import fe.feli.halloween.Listener.GhostBusterListener;
import fe.feli.halloween.Listener.HalloweenGhostListener;
import fe.feli.halloween.commands.EnableCommand;
import fe.feli.halloween.commands.InfoCommand;
import fe.feli.halloween.commands.ghost.SpawnCommand;
import fe.feli.halloween.commands.ghost.set.MaxGhostsPerUserCommand;
import fe.feli.halloween.commands.ghost.set.ScreamRateCommand;
import fe.feli.halloween.commands.ghost.set.SoulDropRateCommand;
import fe.feli.halloween.commands.ghost.set.SpawnRateCommand;
import fe.feli.halloween.commands.ghostbuster.AddTradeCommand;
import fe.feli.halloween.commands.ghostbuster.RemoveCommand;
import fe.feli.halloween.commands.ghostbuster.RemoveTradeCommand;
import fe.feli.halloween.commands.ghostbuster.SpawnGhostbusterCommand;
import fe.feli.halloween.commands.ghostbuster.set.PriceCommand;
import fe.feli.halloween.commands.ghostbuster.set.SetGhostbusternameCommand;
import fe.feli.halloween.commands.ghostbuster.set.SetShopCostAdditionCommand;
import fe.feli.halloween.commands.items.shopdescription.SetShopitemDescriptionCommand;
import fe.feli.halloween.commands.items.shopdescription.SetShopitemTitleCommand;
import fe.feli.halloween.commands.items.soul.SetSoulDescriptionCommand;
import fe.feli.halloween.commands.items.soul.SetSoulTitleCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.CommandRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private HalloweenGhostWorks halloweenGhostWorks;
	private GhostBusterWorks ghostBusterWorks;
	private Random rand;
	@Override public void onEnable() {
		saveDefaultConfig();
		this.load();
	}
	private void load() {
		this.rand = new Random();
		// The managers are built before the listeners and commands that receive this plugin and
		// may reach them through the getters.
		this.halloweenGhostWorks = new HalloweenGhostWorks(this);
		this.ghostBusterWorks = new GhostBusterWorks(this);
		this.getServer().getPluginManager().registerEvents(new HalloweenGhostListener(this), this);
		this.getServer().getPluginManager().registerEvents(new GhostBusterListener(this), this);
		
		// getCommand only finds commands declared in the plugin's descriptor.
		CommandRouter commands = new CommandRouter(this.getCommand("halloweenghosts"));
		commands.addCommandMapping(new EnableCommand(this), "enable");
		commands.addCommandMapping(new InfoCommand(this), "info");
		
		// The trailing strings are the subcommand path under /halloweenghosts, e.g. "ghost set
		// spawnrate" for SpawnRateCommand.
		commands.addCommandMapping(new SpawnCommand(this), "ghost", "spawn");
		commands.addCommandMapping(new ScreamRateCommand(this), "ghost", "set", "screamrate");
		commands.addCommandMapping(new SpawnRateCommand(this), "ghost", "set", "spawnrate");
		commands.addCommandMapping(new MaxGhostsPerUserCommand(this), "ghost", "set", "MaxGhostsPerUser");
		commands.addCommandMapping(new SoulDropRateCommand(this), "ghost", "set", "droprate");
		
		commands.addCommandMapping(new PriceCommand(this), "ghostbuster", "set", "price");
		commands.addCommandMapping(new SetGhostbusternameCommand(this), "ghostbuster", "set", "name");
		commands.addCommandMapping(new SetShopCostAdditionCommand(this), "ghostbuster", "set", "itemcostline");
		commands.addCommandMapping(new SpawnGhostbusterCommand(this), "ghostbuster", "spawn");
		commands.addCommandMapping(new RemoveCommand(this), "ghostbuster", "remove");
		commands.addCommandMapping(new AddTradeCommand(this), "ghostbuster", "addtrade");
		commands.addCommandMapping(new RemoveTradeCommand(this), "ghostbuster", "removetrade");
		
		commands.addCommandMapping(new SetShopitemDescriptionCommand(this), "items", "shopitem", "description");
		commands.addCommandMapping(new SetShopitemTitleCommand(this), "items", "shopitem", "title");
		commands.addCommandMapping(new SetSoulDescriptionCommand(this), "items", "soul", "description");
		commands.addCommandMapping(new SetSoulTitleCommand(this), "items", "soul", "title");
		getLogger().log(Level.INFO, "Plugin geladen.");
	}
	public Random getRandom() {
		return this.rand;
	}
	public List<String> splitAtPipes(String text) {
		// The pattern matches each run of non-pipe characters, plus empty matches at every pipe
		// and at the end. Skipping empty matches turns "a||b|" into [a, b], and surrounding spaces
		// are kept.
		Pattern pattern = Pattern.compile("[^|]*");
		Matcher matcher = pattern.matcher(text);
		List<String> columns = new ArrayList<>();
		while(matcher.find()) {
			String s = matcher.group();
			if(!s.isEmpty()) columns.add(s);
		}
		return columns;
	}
	@Override public void onDisable() {
		// The ghost task is cancelled first, then ghostbuster entities are removed. Their stored
		// positions stay in GhostBuster.yml for the next load.
		this.halloweenGhostWorks.disableTask();
		this.ghostBusterWorks.unload();
		getLogger().log(Level.INFO, "Plugin entladen.");
	}
	public HalloweenGhostWorks getHalloweenGhostWorks() {
		return this.halloweenGhostWorks;
	}
	public GhostBusterWorks getGhostBusterWorks() {
		return this.ghostBusterWorks;
	}
}
