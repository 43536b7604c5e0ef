package fe.feli.halloween.commands.ghost.set;

import fe.feli.halloween.HalloweenGhostWorks;
import fe.feli.halloween.Main;

/**
 * Shows or sets the spawn rate: a ghost spawns with chance 1 in that many ticks.
 */
public class SpawnRateCommand extends GhostSettingCommand {
    public SpawnRateCommand(Main plugin) {
        super(plugin, "spawn rate", 1, Integer.MAX_VALUE, "§cSpawn rate must be over 0.");
    }

    @Override
    protected int getValue(HalloweenGhostWorks works) {
        return works.getSpawnRate();
    }

    @Override
    protected void setValue(HalloweenGhostWorks works, int value) {
        works.setSpawnRate(value);
    }
}
