/*
 * Admin subcommand that shows or replaces the display name of the shop's description item. Without
 * arguments it prints the name of the item built by Items.getDescriptionItem from the current
 * price and config. With arguments it joins them into one text and converts & color codes. It
 * stores the result as a single string under items.shopitem.title, saves the config, refreshes the
 * shop inventory and prints the rebuilt name.
 */
package fe.feli.halloween.commands.items.shopdescription;

import fe.feli.halloween.Items;
import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.SubCommand;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetShopitemTitleCommand extends SubCommand {
    private Main plugin;

    public SetShopitemTitleCommand(Main plugin) {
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
            // The name is read from a freshly built item, so it reflects the current config and
            // price rather than a cached value.
            sender.sendMessage("§9Current shop item title: " + Items.getDescriptionItem(this.plugin.getGhostBusterWorks().getPrice(), this.plugin.getConfig()).getItemMeta().getDisplayName());
            return true;
        }
        // The arguments are rejoined with single spaces, so a title such as "&cGhost Shop"
        // survives being split into two arguments.
        while(args.hasNext()){
            value += " " + args.next();
        }
        try {
            // The config stores the translated text with section codes, not the & form the sender
            // typed.
            value = ChatColor.translateAlternateColorCodes('&',value);
            // Unlike the description commands, the title is kept as one string, so a pipe typed
            // here stays literal and does not start a new line.
            this.plugin.getConfig().set("items.shopitem.title", value);
            this.plugin.saveConfig();
            // The shop inventory is rebuilt after saving, so it is built from the config that
            // already contains the new title.
            this.plugin.getGhostBusterWorks().updateShopInventory();
            sender.sendMessage("§9New shop item title: " + Items.getDescriptionItem(this.plugin.getGhostBusterWorks().getPrice(), this.plugin.getConfig()).getItemMeta().getDisplayName());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // The soul item's current display name is offered as the only suggestion, at every
        // argument position.
        return new ArrayList<String>(Arrays.asList(
                Items.getSoulItem(this.plugin.getConfig()).getItemMeta().getDisplayName()
        ));
    }

    @Override
    public String getUsage() {
        return "<description>";
    }
}
