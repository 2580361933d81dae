// Stand-in of Minecraft's Level (host): block states and block entities by position, the entities in it;
// sounds, drops and scheduled fluid ticks are kept where a caller can read them.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class Level implements LevelAccessor {
   public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
   public static final ResourceKey<Level> NETHER = dimension("the_nether");
   public static final ResourceKey<Level> END = dimension("the_end");
   public final List<Entity> entities = new ArrayList<>();
   public final List<Sound> sounds = new ArrayList<>();
   public final List<ItemStack> drops = new ArrayList<>();
   public final List<BlockPos> fluidTicks = new ArrayList<>();
   private final Map<BlockPos, BlockState> blocks = new HashMap<>();
   private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
   private final ResourceKey<Level> dimension;
   private final boolean clientSide;

   public record Sound(SoundEvent sound, BlockPos pos) {
   }

   public Level(ResourceKey<Level> dimension, boolean clientSide) {
      this.dimension = dimension;
      this.clientSide = clientSide;
   }

   private static ResourceKey<Level> dimension(String name) {
      return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
   }

   public ResourceKey<Level> dimension() { return dimension; }

   public boolean isClientSide() { return clientSide; }

   public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

   public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

   @SuppressWarnings("unchecked")
   public <T> T getBlockEntity(BlockPos pos) { return (T) blockEntities.get(pos); }

   /**
    * The old state hears onRemove on any change; a new block replaces the block entity. The six neighbours
    * then get updateShape.
    */
   public boolean setBlock(BlockPos pos, BlockState state, int flags) {
      // The flags are ignored, the new state never gets onPlace and neighbours never get
      // neighborChanged, while Minecraft calls both and lets the flags turn off the shape updates.
      BlockState old = getBlockState(pos);
      if (old == state) return false;
      old.getBlock().onRemove(old, this, pos, state, false);
      blocks.put(pos, state);
      if (old.getBlock() != state.getBlock()) {
         blockEntities.remove(pos);
         if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity.getType().isValid(state)) blockEntities.put(pos, blockEntity);
         }
      }
      for (Direction direction : Direction.values()) {
         BlockPos neighbour = pos.relative(direction);
         BlockState neighbourState = getBlockState(neighbour);
         BlockState updated = neighbourState.getBlock().updateShape(neighbourState, direction.getOpposite(), state, this, neighbour, pos);
         // The new state is written straight into the map, so its own neighbours hear nothing,
         // while Minecraft goes through setBlock and the update spreads.
         if (updated != neighbourState) blocks.put(neighbour, updated);
      }
      return true;
   }

   public void addFreshEntity(Entity entity) { entities.add(entity); }

   /**
    * Only the position is kept, and the fluid and delay are dropped; nothing here runs the tick,
    * while Minecraft runs it after the delay.
    */
   public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { fluidTicks.add(pos); }

   /** No comparators are simulated, so there is no one to tell. */
   public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
   }

   public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
      sounds.add(new Sound(sound, pos));
   }

   public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
      sounds.add(new Sound(sound, BlockPos.containing(x, y, z)));
   }
}
