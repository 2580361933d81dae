// Stand-in of Minecraft's CreativeModeTabs (host): the vanilla tabs that the mod fills.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only three of Minecraft's creative tab keys exist here.
 */
public class CreativeModeTabs {
   public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = key("functional_blocks");
   public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
   public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");

   private static ResourceKey<CreativeModeTab> key(String name) {
      return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
   }
}
