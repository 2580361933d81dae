// Stand-in of Minecraft's Commands (host): the server's dispatcher; lines no command takes are kept in refused.
package net.minecraft.commands;

import java.util.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;

public class Commands {
   private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
   public final List<String> refused = new ArrayList<>();

   public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

   public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
      return RequiredArgumentBuilder.argument(name, type);
   }

   public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

   public void performPrefixedCommand(CommandSourceStack source, String command) {
      String line = command.startsWith("/") ? command.substring(1) : command;
      try {
         dispatcher.execute(line, source);
      } catch (CommandSyntaxException e) {
         // Minecraft sends a failure message to the source; this stub instead records the line,
         // slash removed, in refused.
         refused.add(line);
      }
   }
}
