/*
 * Admin subcommand that shows or replaces the display name of the soul item. Without arguments it
 * prints the name of the item built by Items.getSoulItem from the config. With arguments it joins
 * them, converts & color codes, and stores the result as one string under items.soul.title. It
 * then saves the config, refreshes the shop inventory and prints the rebuilt name.
 */
package fe.feli.halloween.commands.items.soul;

import fe.feli.halloween.Items;
import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.SubCommand;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetSoulTitleCommand extends SubCommand {
    private Main plugin;

    public SetSoulTitleCommand(Main plugin) {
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
            // The name comes from a freshly built soul item, so it reflects the stored title.
            sender.sendMessage("§9Current soul title: " + Items.getSoulItem(this.plugin.getConfig()).getItemMeta().getDisplayName());
            return true;
        }
        // The arguments are rejoined with single spaces, so a multi-word title is stored whole
        // instead of only its first word.
        while(args.hasNext()){
            value += " " + args.next();
        }
        try {
            // & codes become section codes before storing, so the config keeps the rendered form.
            value = ChatColor.translateAlternateColorCodes('&',value);
            // The title is a single string, so pipes are not treated as line breaks here.
            this.plugin.getConfig().set("items.soul.title", value);
            this.plugin.saveConfig();
            // The shop inventory is rebuilt after saving, so it runs only once the new soul title
            // is stored.
            this.plugin.getGhostBusterWorks().updateShopInventory();
            sender.sendMessage("§9New soul title: " + Items.getSoulItem(this.plugin.getConfig()).getItemMeta().getDisplayName());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // The current soul title is the only suggestion, which makes it easy to edit the existing
        // name.
        return new ArrayList<String>(Arrays.asList(
                Items.getSoulItem(this.plugin.getConfig()).getItemMeta().getDisplayName()
        ));
    }

    @Override
    public String getUsage() {
        return "<description>";
    }
}
