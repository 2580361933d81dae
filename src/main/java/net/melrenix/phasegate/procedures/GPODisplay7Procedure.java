/*
 * Returns the entity's "gpo_display_7" player variable, or false when the entity is null.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.world.entity.Entity;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class GPODisplay7Procedure {
   public static boolean execute(Entity entity) {
      if (entity == null) {
         return false;
      } else {
         return (entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).gpo_display_7;
      }
   }
}
