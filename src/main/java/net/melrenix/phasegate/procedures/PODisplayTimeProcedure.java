/*
 * Walks the player-variable flags po_display_1 to po_display_9 in order, keeping one of them on
 * per step of delay 5. The PODisplayNProcedure predicates read these flags. Each step is queued
 * with PhasegateMod.queueServerWork from inside the one before, so flag k is on from a total delay
 * of 5×(k−1) until 5×k. For example, po_display_6 is on from 25 to 30. PhaseGateEnterProcedure
 * starts this chain when an entity passes through an active gate.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.melrenix.phasegate.PhasegateMod;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class PODisplayTimeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// With a null entity, nothing is set and nothing is queued.
		if (entity == null)
			return;
		{
			// The first flag is set at once, before any delay. The remaining eight hand-offs and
			// the final clear are each queued.
			PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
			_vars.po_display_1 = true;
			_vars.markSyncDirty();
		}
		// Each nested step clears the previous flag and sets the next in the same block before
		// markSyncDirty(), so this chain never leaves two of its own flags set together. A second
		// call mid-chain starts an overlapping chain, though.
		PhasegateMod.queueServerWork(5, () -> {
			{
				PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
				_vars.po_display_1 = false;
				_vars.po_display_2 = true;
				_vars.markSyncDirty();
			}
			PhasegateMod.queueServerWork(5, () -> {
				{
					PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
					_vars.po_display_2 = false;
					_vars.po_display_3 = true;
					_vars.markSyncDirty();
				}
				PhasegateMod.queueServerWork(5, () -> {
					{
						PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
						_vars.po_display_3 = false;
						_vars.po_display_4 = true;
						_vars.markSyncDirty();
					}
					PhasegateMod.queueServerWork(5, () -> {
						{
							PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
							_vars.po_display_4 = false;
							_vars.po_display_5 = true;
							_vars.markSyncDirty();
						}
						PhasegateMod.queueServerWork(5, () -> {
							{
								PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
								_vars.po_display_5 = false;
								_vars.po_display_6 = true;
								_vars.markSyncDirty();
							}
							PhasegateMod.queueServerWork(5, () -> {
								{
									PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
									_vars.po_display_6 = false;
									_vars.po_display_7 = true;
									_vars.markSyncDirty();
								}
								PhasegateMod.queueServerWork(5, () -> {
									{
										PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
										_vars.po_display_7 = false;
										_vars.po_display_8 = true;
										_vars.markSyncDirty();
									}
									PhasegateMod.queueServerWork(5, () -> {
										{
											PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
											_vars.po_display_8 = false;
											_vars.po_display_9 = true;
											_vars.markSyncDirty();
										}
										PhasegateMod.queueServerWork(5, () -> {
											{
												PhasegateModVariables.PlayerVariables _vars = entity.getData(PhasegateModVariables.PLAYER_VARIABLES);
												// The last step clears po_display_9 and queues
												// nothing, so the sequence ends at a total delay of
												// 45.
												_vars.po_display_9 = false;
												_vars.markSyncDirty();
											}
										});
									});
								});
							});
						});
					});
				});
			});
		});
	}
}
