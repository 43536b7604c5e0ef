/*
 * Admin subcommand that shows or replaces the lore of the soul item. Without arguments it prints
 * each lore line of the item built by Items.getSoulItem from the config. With arguments it joins
 * them into one text and converts & color codes. It splits the text with plugin.splitAtPipes and
 * stores the list under items.soul.description. It then saves the config, refreshes the shop
 * inventory and prints the rebuilt lore.
 */
package fe.feli.halloween.commands.items.soul;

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

public class SetSoulDescriptionCommand extends SubCommand {
    private Main plugin;

    public SetSoulDescriptionCommand(Main plugin) {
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
            sender.sendMessage("§9Current soul description: ");
            // The soul item is built from the config on each call, so the printed lines match the
            // stored description.
            for (String s : Items.getSoulItem(this.plugin.getConfig()).getItemMeta().getLore()) {
                sender.sendMessage(s);
            }
            return true;
        }
        // Rejoining the arguments with single spaces rebuilds the typed text. For example,
        // "&7Caught" "by" "%ghostbuster%" becomes "&7Caught by %ghostbuster%".
        while(args.hasNext()){
            value += " " + args.next();
        }
        try {
            // Translation runs before splitting, so color codes in every segment are converted.
            value = ChatColor.translateAlternateColorCodes('&',value);
            List<String> strList = this.plugin.splitAtPipes(value);
            // The config stores a list, and each element of the split result becomes one lore line
            // of the soul item.
            this.plugin.getConfig().set("items.soul.description", strList);
            this.plugin.saveConfig();
            // The shop inventory is refreshed after a soul change too, and only after the new
            // description has been saved.
            this.plugin.getGhostBusterWorks().updateShopInventory();
            sender.sendMessage("§9New soul description: ");
            for(String s : Items.getSoulItem(this.plugin.getConfig()).getItemMeta().getLore()){
                sender.sendMessage(s);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // The ghostbuster token and the pipe line separator are suggested at every argument
        // position.
        return new ArrayList<String>(Arrays.asList(
                "%ghostbuster%",
                "|"
        ));
    }

    @Override
    public String getUsage() {
        return "<description>";
    }
}
