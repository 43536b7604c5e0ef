/*
 * Admin subcommand that shows or replaces the lore of the shop's description item. Without
 * arguments it prints each lore line of the item built by Items.getDescriptionItem from the
 * current price and config. With arguments it joins them into one text and converts & color codes.
 * It then splits the text with plugin.splitAtPipes and stores the resulting list under
 * items.shopitem.description. Finally it saves the config, refreshes the shop inventory and prints
 * the rebuilt lore.
 */
package fe.feli.halloween.commands.items.shopdescription;

import fe.feli.halloween.Items;
import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.SubCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetShopitemDescriptionCommand extends SubCommand {
    private Main plugin;

    public SetShopitemDescriptionCommand(Main plugin) {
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
        String value = args.getNext(null);
        if(value == null) {
            sender.sendMessage("§9Current shop description description: ");
            // The item is built fresh from the current price and config, so the printed lines show
            // the lore exactly as it is currently rendered.
            for (String s : Items.getDescriptionItem(this.plugin.getGhostBusterWorks().getPrice(), this.plugin.getConfig()).getItemMeta().getLore()) {
                sender.sendMessage(s);
            }
            return true;
        }
        // The remaining arguments are joined back with single spaces into the full text. For
        // example, the arguments "&6Costs", "%price%", "|" and "souls" become "&6Costs %price% |
        // souls".
        while(args.hasNext()){
            value += " " + args.next();
        }
        try {
            // Color codes are translated on the whole text before it is split, so every resulting
            // line gets its & codes converted to section codes.
            value = ChatColor.translateAlternateColorCodes('&',value);
            List<String> strList = this.plugin.splitAtPipes(value);
            // The list is stored rather than a single string, so each element of the split result
            // becomes one lore line.
            this.plugin.getConfig().set("items.shopitem.description", strList);
            this.plugin.saveConfig();
            // The config is saved before the shop inventory is refreshed, so the refresh happens
            // after the new lore is already in place.
            this.plugin.getGhostBusterWorks().updateShopInventory();
            sender.sendMessage("§9New shop item description: ");
            // The item is rebuilt after the change, which confirms to the sender how the stored
            // text actually renders.
            for(String s : Items.getDescriptionItem(this.plugin.getGhostBusterWorks().getPrice(), this.plugin.getConfig()).getItemMeta().getLore()){
                sender.sendMessage(s);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // The same three tokens are suggested at every argument position: the two percent tokens
        // and the pipe that separates lines.
        return new ArrayList<String>(Arrays.asList(
                "%price%",
                "%soul%",
                "|"
        ));
    }

    @Override
    public String getUsage() {
        return "<description>";
    }
}
