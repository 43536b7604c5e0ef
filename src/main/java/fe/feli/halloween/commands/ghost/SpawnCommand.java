/*
 * Spawns a ghost on the admin, but only while ghosts are enabled. When they are disabled it sends
 * a hint, and it returns true in both cases.
 */
package fe.feli.halloween.commands.ghost;

import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Spawns a ghost for the player who runs it.
 */
public class SpawnCommand extends AdminCommand {
    public SpawnCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        if(!plugin.getHalloweenGhostWorks().isEnabled()) {
            sender.sendMessage("§cGhosts are disabled. Enable them first.");
            return true;
        }
        // The cast relies on AdminCommand.requiresPlayer() returning true, so only players get
        // this far.
        plugin.getHalloweenGhostWorks().addGhost((Player) sender);
        sender.sendMessage("§9Ghost spawned.");
        return true;
    }
}
