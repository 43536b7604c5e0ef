/*
 * Admin subcommand that registers the stack a player holds in the main hand as a new ghost buster
 * shop trade. Through its overrides it tells the command framework that only players with the
 * admin permission may run it and that command blocks may not. onCommand reads the held stack,
 * rejects an empty hand, and passes everything else to the ghost buster works object.
 */
package fe.feli.halloween.commands.ghostbuster;

import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.SubCommand;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AddTradeCommand extends SubCommand {
    private Main plugin;

    public AddTradeCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean allowsCommandBlock() {
        return false;
    }

    @Override
    public boolean requiresPlayer() {
        return true;
    }

    @Override
    public String getRequiredPermission() {
        return "halloweenghosts.admin";
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        // The cast assumes a Player sender, which requiresPlayer declares as a requirement of this
        // command.
        Player p = (Player) sender;
        ItemStack item = p.getInventory().getItemInMainHand();
        // Both null and AIR count as an empty hand, so nothing is added and the player is told
        // why.
        if(item == null || item.getType() == Material.AIR) {
            p.sendMessage("§cItem has to be in your hand.");
            return true;
        }
        plugin.getGhostBusterWorks().addGhostBusterShopItem(item);
        p.sendMessage("§9Trade added.");
        return true;
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // The command takes no arguments, so there is nothing to suggest and the usage string is
        // empty.
        return new ArrayList<>();
    }

    @Override
    public String getUsage() {
        return "";
    }
}
