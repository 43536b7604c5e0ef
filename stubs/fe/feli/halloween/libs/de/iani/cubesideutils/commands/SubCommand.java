// Replacement, written from the plug-in's calls, for the command library it bundles: what a routed command answers.
package fe.feli.halloween.libs.de.iani.cubesideutils.commands;

import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class SubCommand {
    public abstract boolean allowsCommandBlock();

    public abstract boolean requiresPlayer();

    /** Null when everybody may use the command. */
    public abstract String getRequiredPermission();

    /** False makes the router print the usage. */
    public abstract boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args);

    public abstract Collection<String> onTabComplete(CommandSender sender, Command command, String alias, ArgsParser args);

    public abstract String getUsage();
}
