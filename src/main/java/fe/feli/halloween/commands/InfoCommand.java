/*
 * Prints each ghost and Ghostbuster setting to the sender, one line each. The ghost numbers come
 * from HalloweenGhostWorks, the price from GhostBusterWorks and the name straight from the config.
 * Extra words are ignored and it always returns true.
 */
package fe.feli.halloween.commands;

import fe.feli.halloween.HalloweenGhostWorks;
import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Lists the current ghost and Ghostbuster settings.
 */
public class InfoCommand extends AdminCommand {
    public InfoCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        HalloweenGhostWorks works = plugin.getHalloweenGhostWorks();
        sender.sendMessage("§9Enabled: §a" + works.isEnabled());
        sender.sendMessage("§9Spawn rate: §a" + works.getSpawnRate());
        sender.sendMessage("§9Scream rate: §a" + works.getScreamRate());
        sender.sendMessage("§9Drop rate: §a" + works.getDropRate() + "%");
        sender.sendMessage("§9Max ghosts per user: §a" + works.getMaxGhostsPerUser());
        sender.sendMessage("§9Price: §a" + plugin.getGhostBusterWorks().getPrice());
        // Uses the same key and default as SetGhostbusternameCommand, so both show the same name
        // while none has been set.
        sender.sendMessage("§9Ghostbuster name: " + plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster"));
        return true;
    }
}
