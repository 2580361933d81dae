// Stand-in of NeoForge's DeferredRegister (host): entries go into the registry when RegisterEvent fires.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
   private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
   private final ResourceKey<? extends Registry<T>> registryKey;
   private final String namespace;

   private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
      this.registryKey = registryKey;
      this.namespace = namespace;
   }

   public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
      return new DeferredRegister<>(registryKey, namespace);
   }

   public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
      DeferredHolder<T, I> holder = new DeferredHolder<>(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name));
      // Duplicate names are not checked, unlike NeoForge, which throws.
      entries.put(holder, supplier);
      return holder;
   }

   public void register(IEventBus bus) {
      // Fills on any RegisterEvent, while NeoForge fills only on this registry's event.
      bus.addListener(RegisterEvent.class, event -> {
         Registry<T> registry = BuiltInRegistries.registry(registryKey);
         entries.forEach((holder, supplier) -> Registry.register(registry, holder.getId(), supplier.get()));
      });
   }
}
