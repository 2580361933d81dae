// Stand-in of Minecraft's BuiltInRegistries (host): one registry per key, made on first use.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.block.*;

public class BuiltInRegistries {
   private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
   public static final Registry<SoundEvent> SOUND_EVENT = registry(Registries.SOUND_EVENT);
   public static final Registry<Block> BLOCK = registry(Registries.BLOCK);

   static {
      // The vanilla sounds that the mod plays by id.
      for (String sound : new String[]{"entity.experience_orb.pickup", "block.portal.travel"}) {
         ResourceLocation id = ResourceLocation.withDefaultNamespace(sound);
         Registry.register(SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
      }
   }

   @SuppressWarnings("unchecked")
   public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
      return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
   }
}
