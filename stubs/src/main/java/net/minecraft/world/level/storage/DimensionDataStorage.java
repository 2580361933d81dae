// Stand-in of Minecraft's DimensionDataStorage (host): a level's saved data, kept in the world's data map.
package net.minecraft.world.level.storage;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
   private final Map<String, SavedData> cache = new HashMap<>();
   private final Map<String, CompoundTag> files;
   private final String folder;
   private final HolderLookup.Provider registries;

   public DimensionDataStorage(Map<String, CompoundTag> files, String folder, HolderLookup.Provider registries) {
      this.files = files;
      this.folder = folder;
      this.registries = registries;
   }

   @SuppressWarnings("unchecked")
   public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
      return (T) cache.computeIfAbsent(name, key -> {
         // Reads from the shared map under folder plus name, unlike Minecraft, which reads a .dat
         // file from disk.
         CompoundTag saved = files.get(folder + key);
         return saved == null ? factory.constructor().get() : factory.deserializer().apply(saved.copy(), registries);
      });
   }

   public void save() {
      cache.forEach((name, data) -> {
         if (data.isDirty()) {
            files.put(folder + name, data.save(new CompoundTag(), registries));
            data.setDirty(false);
         }
      });
   }
}
