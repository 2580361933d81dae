// Stand-in of Brigadier's BoolArgumentType (host).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class BoolArgumentType implements ArgumentType<Boolean> {
   public static BoolArgumentType bool() { return new BoolArgumentType(); }

   public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }

   /**
    * Takes one whole word, while Brigadier's parse reads from a StringReader.
    */
   public Boolean parse(String word) throws CommandSyntaxException {
      if (word.equals("true") || word.equals("false")) return word.equals("true");
      throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
   }
}
