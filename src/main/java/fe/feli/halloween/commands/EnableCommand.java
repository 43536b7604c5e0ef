/*
 * Reads or switches the on/off flag kept by HalloweenGhostWorks. With no word, it reports the
 * flag. With true or false, in any letter case, it sets the flag. Any other word returns false
 * without changing anything, and the tests show that this ends in a usage message.
 */
package fe.feli.halloween.commands;

import fe.feli.halloween.Main;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Shows or switches whether ghosts spawn.
 */
public class EnableCommand extends AdminCommand {
    public EnableCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        String value = args.getNext(null);
        if(value == null) {
            sender.sendMessage("§9Ghosts enabled: §a" + plugin.getHalloweenGhostWorks().isEnabled() + "§9.");
            return true;
        }
        if(!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            return false;
        }
        plugin.getHalloweenGhostWorks().setEnabled(value.equalsIgnoreCase("true"));
        // The flag is read back after setting, so the reply shows what HalloweenGhostWorks kept
        // rather than the typed word.
        sender.sendMessage("§9Changed enabled to: §a" + plugin.getHalloweenGhostWorks().isEnabled() + "§9.");
        return true;
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        if(args.remaining() == 1) {
            return new ArrayList<String>(Arrays.asList("true", "false"));
        }
        return new ArrayList<>();
    }

    @Override
    public String getUsage() {
        return "<true|false>";
    }
}
