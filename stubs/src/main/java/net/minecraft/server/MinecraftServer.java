// Stand-in of Minecraft's server (host): the overworld, the nether and the end, the commands, and the tick.
package net.minecraft.server;

import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
   private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
   private final Commands commands = new Commands();
   private final HolderLookup.Provider registries = new HolderLookup.Provider() {
   };

   /** worldData stands for the world's save folder: saved data by dimension and name. */
   public MinecraftServer(Map<String, CompoundTag> worldData) {
      for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
         DimensionDataStorage storage = new DimensionDataStorage(worldData, dimension.location() + "/", registries);
         levels.put(dimension, new ServerLevel(this, dimension, storage));
      }
      NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
   }

   public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

   public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

   public Commands getCommands() { return commands; }

   public HolderLookup.Provider registryAccess() { return registries; }

   /** The console: a source with no entity. */
   public CommandSourceStack createCommandSourceStack() {
      return new CommandSourceStack(CommandSource.NULL, new Vec3(0, 0, 0), Vec2.ZERO, overworld(), 4, "Server",
              Component.literal("Server"), this, null);
   }

   /** One tick: each player's tick, each entity inside the block it stands in, then ServerTickEvent.Post. */
   public void tickServer() {
      for (ServerLevel level : levels.values()) {
         for (Entity entity : List.copyOf(level.entities)) {
            if (entity instanceof Player player) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            BlockPos pos = entity.blockPosition();
            BlockState state = level.getBlockState(pos);
            state.getBlock().entityInside(state, level, pos, entity);
         }
      }
      NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
   }

   public void saveEverything() { levels.values().forEach(level -> level.getDataStorage().save()); }
}
