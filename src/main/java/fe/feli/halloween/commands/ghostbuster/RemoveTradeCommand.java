/*
 * Uses the main-hand item as the key for GhostBusterWorks.removeGhostBusterRecipe and refuses an
 * empty hand. The same confirmation is sent whatever the removal found.
 */
package fe.feli.halloween.commands.ghostbuster;

import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Admin subcommand that removes the item held in the main hand from the ghost buster shop trades.
 */
public class RemoveTradeCommand extends AdminCommand {
    public RemoveTradeCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        Player p = (Player) sender;
        ItemStack item = p.getInventory().getItemInMainHand();
        // An empty hand can come back as AIR rather than null, so both are checked.
        if(item == null || item.getType() == Material.AIR) {
            p.sendMessage("§cItem has to be in your hand.");
            return true;
        }
        plugin.getGhostBusterWorks().removeGhostBusterRecipe(item);
        p.sendMessage("§9Trade removed.");
        return true;
    }
}
