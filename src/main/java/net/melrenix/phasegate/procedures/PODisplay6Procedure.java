/*
 * Reports whether po_display_6 is set in the entity's player variables; false for a null entity.
 * PODisplayTimeProcedure holds it on from delay 25 to 30.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.world.entity.Entity;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class PODisplay6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).po_display_6) == true) {
			return true;
		}
		return false;
	}
}
