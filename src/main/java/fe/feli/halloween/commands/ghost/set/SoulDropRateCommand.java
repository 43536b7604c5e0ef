package fe.feli.halloween.commands.ghost.set;

import fe.feli.halloween.HalloweenGhostWorks;
import fe.feli.halloween.Main;

/**
 * Shows or sets the percent chance that a caught ghost drops a soul.
 */
public class SoulDropRateCommand extends GhostSettingCommand {
    public SoulDropRateCommand(Main plugin) {
        super(plugin, "drop rate", 0, 100, "§cDrop rate must be between 0 and 100.");
    }

    @Override
    protected int getValue(HalloweenGhostWorks works) {
        return works.getDropRate();
    }

    @Override
    protected void setValue(HalloweenGhostWorks works, int value) {
        works.setDropRate(value);
    }
}
