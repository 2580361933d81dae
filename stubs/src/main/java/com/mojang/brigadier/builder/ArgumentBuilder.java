// Stand-in of Brigadier's ArgumentBuilder (host): a node of the command tree.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
   private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
   private Command<S> command;

   public T then(ArgumentBuilder<S, ?> argument) {
      children.add(argument);
      return getThis();
   }

   public T executes(Command<S> command) {
      this.command = command;
      return getThis();
   }

   public List<ArgumentBuilder<S, ?>> getChildren() { return children; }

   public Command<S> getCommand() { return command; }

   protected abstract T getThis();

   /** Takes one typed word for this node; an argument node puts its parsed value into arguments. */
   public abstract boolean accept(String word, Map<String, Object> arguments) throws CommandSyntaxException;
}
