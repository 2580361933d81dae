// Stand-in of Minecraft's RegistryFriendlyByteBuf (host): a packet body; what is written is a copy, read back in order.
package net.minecraft.network;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;

public class RegistryFriendlyByteBuf {
   private final Deque<CompoundTag> written = new ArrayDeque<>();
   private final HolderLookup.Provider registries;

   public RegistryFriendlyByteBuf(HolderLookup.Provider registries) { this.registries = registries; }

   public void writeNbt(CompoundTag tag) { written.add(tag.copy()); }

   public CompoundTag readNbt() { return written.poll(); }

   public HolderLookup.Provider registryAccess() { return registries; }
}
