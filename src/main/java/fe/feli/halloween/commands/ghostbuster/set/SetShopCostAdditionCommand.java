/*
 * Shows or replaces the cost line on shop items. The remaining words are joined with spaces, &
 * codes become § codes, the config is saved, and the shop inventory is rebuilt. The line may hold
 * %price% and %soul%. At a price of 1, the tests show "&7%price% x %soul%" rendering as "§71 x
 * §8Ghost soul".
 */
package fe.feli.halloween.commands.ghostbuster.set;

import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Shows or replaces the shop item cost line stored at "item_cost_line".
 */
public class SetShopCostAdditionCommand extends AdminCommand {
    public SetShopCostAdditionCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        String value = args.getNext(null);
        if(value == null) {
            sender.sendMessage("§9Current item cost line: " + plugin.getConfig().getString("item_cost_line", "§9Costs: §f%price% §9%soul%§9s"));
            return true;
        }
        while(args.hasNext()) {
            value += " " + args.next();
        }
        plugin.getConfig().set("item_cost_line", ChatColor.translateAlternateColorCodes('&', value));
        plugin.saveConfig();
        // Only the shop is rebuilt, unlike the name command, which also renames the villagers.
        plugin.getGhostBusterWorks().updateShopInventory();
        sender.sendMessage("§9Changed item cost line to: " + plugin.getConfig().getString("item_cost_line", "§9Costs: §f%price% §9%soul%§9s"));
        return true;
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // Offers both placeholders for every argument position, whatever has been typed.
        return new ArrayList<String>(Arrays.asList("%price%", "%soul%"));
    }

    @Override
    public String getUsage() {
        return "<line>";
    }
}
