/*
 * Stores a label for the entity's current dimension in its PLAYER_VARIABLES data and flags that
 * data for syncing: "Surface", "Nether" or "End" for the three vanilla dimensions, and "None" for
 * any other.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class PlayerDimensionLocProcedure {
    public static void execute(Entity entity) {
        // A null entity returns at once, leaving every stored label unchanged.
        if (entity == null)
            return;
        // Each branch writes its label and then calls markSyncDirty. A dimension outside the three
        // vanilla keys, such as one added by a mod, falls through to the final "None" branch.
        if (entity.level().dimension() == Level.OVERWORLD) {
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).player_dim = "Surface";
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).markSyncDirty();
        }
        else if (entity.level().dimension() == Level.NETHER) {
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).player_dim = "Nether";
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).markSyncDirty();
        }
        else if (entity.level().dimension() == Level.END) {
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).player_dim = "End";
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).markSyncDirty();
        }
        else {
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).player_dim = "None";
            (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).markSyncDirty();
        }
    }
}
