// Stand-in of Minecraft's ServerLevel (host).
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
   private final MinecraftServer server;
   private final DimensionDataStorage dataStorage;

   public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
      super(dimension, false);
      this.server = server;
      this.dataStorage = dataStorage;
   }

   public MinecraftServer getServer() { return server; }

   public DimensionDataStorage getDataStorage() { return dataStorage; }
}
