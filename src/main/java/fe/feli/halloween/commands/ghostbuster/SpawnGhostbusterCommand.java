/*
 * Hands the admin's current location to GhostBusterWorks.createGhostBuster and confirms.
 * Everything about building the villager is left to GhostBusterWorks.
 */
package fe.feli.halloween.commands.ghostbuster;

import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Spawns a Ghostbuster at the player's location.
 */
public class SpawnGhostbusterCommand extends AdminCommand {
    public SpawnGhostbusterCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        // The cast is guarded by requiresPlayer() in AdminCommand.
        plugin.getGhostBusterWorks().createGhostBuster(((Player) sender).getLocation());
        sender.sendMessage("§9Ghostbuster spawned.");
        return true;
    }
}
