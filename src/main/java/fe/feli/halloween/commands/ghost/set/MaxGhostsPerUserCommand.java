/*
 * Binds GhostSettingCommand to the per-player ghost limit in HalloweenGhostWorks.
 */
package fe.feli.halloween.commands.ghost.set;

import fe.feli.halloween.HalloweenGhostWorks;
import fe.feli.halloween.Main;

/**
 * Shows or sets how many ghosts may haunt one player.
 */
public class MaxGhostsPerUserCommand extends GhostSettingCommand {
    public MaxGhostsPerUserCommand(Main plugin) {
        // Any value from 0 up to Integer.MAX_VALUE is accepted. Zero is allowed here, unlike the
        // spawn and scream rates, whose minimum is 1.
        super(plugin, "max ghosts per user", 0, Integer.MAX_VALUE, "§cMax ghosts per user must not be negative.");
    }

    @Override
    protected int getValue(HalloweenGhostWorks works) {
        return works.getMaxGhostsPerUser();
    }

    @Override
    protected void setValue(HalloweenGhostWorks works, int value) {
        works.setMaxGhostsPerUser(value);
    }
}
