// Stand-in of Minecraft's HolderLookup (host): the registry access that serialising code is handed.
package net.minecraft.core;

public interface HolderLookup {
   interface Provider {
   }
}
