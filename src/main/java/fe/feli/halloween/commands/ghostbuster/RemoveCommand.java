/*
 * Removes one Ghostbuster found among the entities around the admin, through GhostBusterWorks, and
 * reports whether one was found. Only the first match is removed per call, even when several stand
 * close by.
 */
package fe.feli.halloween.commands.ghostbuster;

import fe.feli.halloween.GhostBusterWorks;
import fe.feli.halloween.Main;
import fe.feli.halloween.commands.AdminCommand;
import fe.feli.halloween.entitys.GhostBuster;
import fe.feli.halloween.libs.de.iani.cubesideutils.commands.ArgsParser;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Removes a Ghostbuster standing near the player.
 */
public class RemoveCommand extends AdminCommand {
    public RemoveCommand(Main plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String commandString, ArgsParser args) {
        Player p = (Player) sender;
        GhostBusterWorks works = plugin.getGhostBusterWorks();
        // getNearbyEntities takes half-sizes, so this searches a 6 by 6 by 6 box centred on the
        // player.
        for(Entity e : p.getNearbyEntities(3, 3, 3)) {
            GhostBuster b = works.getGhostBuster(e);
            if(b != null) {
                works.removeGhostBuster(b);
                p.sendMessage("§9Ghostbuster removed.");
                return true;
            }
        }
        p.sendMessage("§cNo Ghostbuster near you.");
        return true;
    }
}
