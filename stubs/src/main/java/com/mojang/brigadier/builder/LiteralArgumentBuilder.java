// Stand-in of Brigadier's LiteralArgumentBuilder (host).
package com.mojang.brigadier.builder;

import java.util.*;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
   private final String literal;

   private LiteralArgumentBuilder(String literal) { this.literal = literal; }

   public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

   protected LiteralArgumentBuilder<S> getThis() { return this; }

   /**
    * Brigadier matches literals in its command node, not the builder.
    */
   public boolean accept(String word, Map<String, Object> arguments) { return word.equals(literal); }
}
