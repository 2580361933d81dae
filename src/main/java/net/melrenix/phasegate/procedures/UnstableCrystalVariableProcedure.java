/*
 * Runs a command that sets the world-wide unstable_crystal_explode flag from its boolean argument,
 * flags the world variables for syncing, and then reports the new value back to a player source.
 */
package net.melrenix.phasegate.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class UnstableCrystalVariableProcedure {
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
        // With no entity source the command returns before the flag is touched, so it has no
        // effect.
        if (entity == null)
            return;
        // The argument name must match the boolean argument's registered name, or Brigadier throws
        // instead of returning a value.
        PhasegateModVariables.WorldVariables.get(world).unstable_crystal_explode = BoolArgumentType.getBool(arguments, "unstablecrystalexplode");
        PhasegateModVariables.WorldVariables.get(world).markSyncDirty();
        // Only a server-side Player gets the confirmation, so other sources change the flag
        // silently. The "§o" prefix italicises the value.
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("Unstable End Crystal Explode set to "
                    + (BoolArgumentType.getBool(arguments, "unstablecrystalexplode") ? "§oTrue" : "§oFalse")), false);
    }
}
