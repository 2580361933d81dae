// Stand-in of Minecraft's Registry (host): ids mapped to values, in registration order.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
   private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

   public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
      // A repeated id here silently replaces the old entry, while Minecraft's registries refuse
      // duplicate ids.
      registry.entries.put(id, value);
      return value;
   }

   public T get(ResourceLocation id) { return entries.get(id); }

   public ResourceLocation getKey(T value) {
      for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) { if (entry.getValue() == value) return entry.getKey(); }
      return null;
   }

   public Set<ResourceLocation> keySet() { return entries.keySet(); }
}
