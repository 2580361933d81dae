// Stand-in of Minecraft's Registries (host): the keys of the registries that the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Holds only six keys; Minecraft's class declares many more.
 */
public class Registries {
   public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT = key("sound_event");
   public static final ResourceKey<Registry<Block>> BLOCK = key("block");
   public static final ResourceKey<Registry<Item>> ITEM = key("item");
   public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = key("block_entity_type");
   public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");
   public static final ResourceKey<Registry<Level>> DIMENSION = key("dimension");

   private static <T> ResourceKey<Registry<T>> key(String name) {
      return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name));
   }
}
