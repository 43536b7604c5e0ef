/*
 * Admin subcommand that shows or changes the integer price stored under the "price" key of the
 * plugin config. With no argument it only reports the current value. With an argument it parses
 * and validates it, writes and saves the config, and then asks the ghost buster works object to
 * rebuild the shop inventory.
 */
package fe.feli.halloween.commands.ghostbuster.set;

import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.SubCommand;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class PriceCommand extends SubCommand {
    private Main plugin;

    public PriceCommand(Main plugin) {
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
        // getNext(null) yields null when no argument was given, which selects the read-only
        // branch. Only the first argument is read, and any further ones are ignored.
        String value = args.getNext(null);
        if(value == null) {
            sender.sendMessage("§9Current Price: §a" + plugin.getConfig().getInt("price") + "§9.");
            return true;
        }
        try {
            int price = Integer.parseInt(value);
            // Zero and negative values such as "0" or "-5" are refused before the config is
            // touched.
            if(price <= 0) {
                sender.sendMessage("§cPrice must be over 0.");
                return true;
            }
            // The value is set in memory and saved to disk before the shop is refreshed, so the
            // refresh runs only after the config already holds the new price.
            plugin.getConfig().set("price", price);
            plugin.saveConfig();
            plugin.getGhostBusterWorks().updateShopInventory();
            // The confirmation reads the price back from the config rather than echoing the parsed
            // number.
            sender.sendMessage("§9Changed Price to: §a" + plugin.getConfig().getInt("price") + "§9.");
            return true;
        } catch (NumberFormatException e) {
            // Non-numeric input such as "abc", or a value outside int range such as "3000000000",
            // makes parseInt throw. Returning false reports the invocation as failed.
            return false;
        }
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        // Sample prices are offered only while the first argument is being completed.
        if(args.remaining() == 1){
            return new ArrayList<String>(Arrays.asList("1","100","1000"));
        }
        return new ArrayList<>();
    }

    @Override
    public String getUsage() {
        return "<int>";
    }
}
