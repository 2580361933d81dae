// Stand-in of Brigadier's CommandDispatcher (host): runs a typed line through the registered nodes.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class CommandDispatcher<S> {
   private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

   public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
      root.then(command);
      return command;
   }

   public int execute(String input, S source) throws CommandSyntaxException {
      ArgumentBuilder<S, ?> node = root;
      Map<String, Object> arguments = new HashMap<>();
      for (String word : input.trim().split(" +")) {
         ArgumentBuilder<S, ?> next = null;
         CommandSyntaxException refusal = new CommandSyntaxException("Unknown or incomplete command: " + input);
         // Children are tried in registration order and the first to accept wins; Brigadier
         // instead prefers a literal matching the word over argument nodes.
         for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            try {
               if (child.accept(word, arguments)) {
                  next = child;
                  break;
               }
            } catch (CommandSyntaxException e) {
               refusal = e;
            }
         }
         if (next == null) throw refusal;
         node = next;
      }
      if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
      return node.getCommand().run(new CommandContext<>(source, arguments));
   }
}
