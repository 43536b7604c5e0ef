/*
 * Shared show-or-set logic for the integer ghost settings. Subclasses pass a display name, an
 * inclusive range and a refusal text, and supply getValue/setValue on HalloweenGhostWorks. No word
 * reports the value. An in-range number is stored and echoed as read back. An out-of-range number
 * sends the refusal and still returns true. Text that is not an int returns false.
 */
package fe.feli.halloween.commands.ghost.set;

import fe.feli.halloween.HalloweenGhostWorks;
import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Shows or sets one number of the ghosts, as PriceCommand does for the price; values below min or above max are refused.
 */
public abstract class GhostSettingCommand extends AdminCommand {
    private String name;
    private int min;
    private int max;
    private String refusal;

    protected GhostSettingCommand(Main plugin, String name, int min, int max, String refusal) {
        super(plugin);
        this.name = name;
        this.min = min;
        this.max = max;
        this.refusal = refusal;
    }

    protected abstract int getValue(HalloweenGhostWorks works);

    protected abstract void setValue(HalloweenGhostWorks works, int value);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        String value = args.getNext(null);
        if(value == null) {
            sender.sendMessage("§9Current " + name + ": §a" + getValue(plugin.getHalloweenGhostWorks()) + "§9.");
            return true;
        }
        try {
            int number = Integer.parseInt(value);
            // Both bounds are inclusive. With min 1, an argument of 0 is refused and 1 is
            // accepted.
            if(number < min || number > max) {
                sender.sendMessage(refusal);
                return true;
            }
            setValue(plugin.getHalloweenGhostWorks(), number);
            sender.sendMessage("§9Changed " + name + " to: §a" + getValue(plugin.getHalloweenGhostWorks()) + "§9.");
            return true;
        } catch (NumberFormatException e) {
            // Both words like "abc" and numbers beyond the int range, such as "3000000000", throw
            // here and end up as false.
            return false;
        }
    }

    @Override
    public ArrayList<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args) {
        if(args.remaining() == 1) {
            // Suggests min, then 20 and 100, each capped at max. For the drop rate's range of 0 to
            // 100, that gives 0, 20, 100.
            return new ArrayList<String>(Arrays.asList("" + min, "" + Math.min(max, 20), "" + Math.min(max, 100)));
        }
        return new ArrayList<>();
    }

    @Override
    public String getUsage() {
        return "<int>";
    }
}
