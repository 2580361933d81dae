/*
 * Reports whether gpo_display_8 is set in the entity's player variables, and returns false for a
 * null entity.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.world.entity.Entity;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class GPODisplay8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).gpo_display_8) == true) {
			return true;
		}
		return false;
	}
}
