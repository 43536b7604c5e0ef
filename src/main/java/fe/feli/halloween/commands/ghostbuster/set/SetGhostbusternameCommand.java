/*
 * Shows or replaces the Ghostbuster display name. All remaining words are joined with single
 * spaces and & codes become § codes. The config is then saved, and the existing villagers and the
 * shop inventory are refreshed so they carry the new name.
 */
package fe.feli.halloween.commands.ghostbuster.set;

import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Shows or replaces the Ghostbuster name stored at "ghostbuster_name".
 */
public class SetGhostbusternameCommand extends AdminCommand {
    public SetGhostbusternameCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        String value = args.getNext(null);
        if(value == null) {
            sender.sendMessage("§9Current Ghostbuster name: " + plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster"));
            return true;
        }
        // For example, "set name &6Ghost Buster" first takes "&6Ghost", then appends " Buster".
        // The result is stored as "§6Ghost Buster".
        while(args.hasNext()) {
            value += " " + args.next();
        }
        plugin.getConfig().set("ghostbuster_name", ChatColor.translateAlternateColorCodes('&', value));
        plugin.saveConfig();
        // Both refreshes run only after the config holds the new name. The tests show the villager
        // name and the shop title following it.
        plugin.getGhostBusterWorks().updateGhostBusterNames();
        plugin.getGhostBusterWorks().updateShopInventory();
        sender.sendMessage("§9Changed Ghostbuster name to: " + plugin.getConfig().getString("ghostbuster_name", "§8Ghostbuster"));
        return true;
    }

    @Override
    public String getUsage() {
        return "<name>";
    }
}
