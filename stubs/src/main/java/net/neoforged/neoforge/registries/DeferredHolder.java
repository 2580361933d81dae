// Stand-in of NeoForge's DeferredHolder (host): reads its entry from the registry by id.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
   private final ResourceKey<? extends Registry<R>> registryKey;
   private final ResourceLocation id;

   DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
      this.registryKey = registryKey;
      this.id = id;
   }

   /**
    * Looks up on each call with no unbound check, unlike NeoForge, which throws then.
    */
   @SuppressWarnings("unchecked")
   public T get() { return (T) BuiltInRegistries.registry(registryKey).get(id); }

   public ResourceLocation getId() { return id; }
}
