package fe.feli.halloween.commands.ghost.set;

import fe.feli.halloween.HalloweenGhostWorks;
import fe.feli.halloween.Main;

/**
 * Shows or sets the scream rate: a ghost screams with chance 1 in that many ticks.
 */
public class ScreamRateCommand extends GhostSettingCommand {
    public ScreamRateCommand(Main plugin) {
        super(plugin, "scream rate", 1, Integer.MAX_VALUE, "§cScream rate must be over 0.");
    }

    @Override
    protected int getValue(HalloweenGhostWorks works) {
        return works.getScreamRate();
    }

    @Override
    protected void setValue(HalloweenGhostWorks works, int value) {
        works.setScreamRate(value);
    }
}
