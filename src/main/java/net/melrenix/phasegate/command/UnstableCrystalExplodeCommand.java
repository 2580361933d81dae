/*
 * Registers the /unstablecrystalexplode command with one boolean argument. Its handler passes the
 * whole command context, with the source's level and entity, to UnstableCrystalVariableProcedure.
 */
package net.melrenix.phasegate.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.melrenix.phasegate.procedures.UnstableCrystalVariableProcedure;

@EventBusSubscriber
public class UnstableCrystalExplodeCommand {
   @SubscribeEvent
   public static void registerCommand(RegisterCommandsEvent event) {
      // The argument name is the one UnstableCrystalVariableProcedure reads.
      event.getDispatcher().register(Commands.literal("unstablecrystalexplode")
              .then(Commands.argument("unstablecrystalexplode", BoolArgumentType.bool()).executes((arguments) -> {
                 // The entity comes from the command source and is null when the server itself
                 // runs the command.
                 UnstableCrystalVariableProcedure.execute(arguments.getSource().getLevel(), arguments, arguments.getSource().getEntity());
                 // The command reports 0 as its result whatever the procedure did.
                 return 0;
              })));
   }
}
