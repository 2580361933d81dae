// Stand-in of Minecraft's BlockEntityType (host): the blocks that may hold this kind of block entity.
package net.minecraft.world.level.block.entity;

import java.util.*;

import com.mojang.datafixers.types.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
   private final Set<Block> validBlocks;

   private BlockEntityType(Set<Block> validBlocks) { this.validBlocks = validBlocks; }

   public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

   public interface BlockEntitySupplier<T extends BlockEntity> {
      T create(BlockPos pos, BlockState state);
   }

   public static class Builder<T extends BlockEntity> {
      private final Set<Block> validBlocks;

      private Builder(Set<Block> validBlocks) { this.validBlocks = validBlocks; }

      /**
       * Drops the factory, so this stub cannot create block entities, unlike Minecraft's type,
       * which keeps the factory for create.
       */
      public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
         return new Builder<>(Set.of(validBlocks));
      }

      public BlockEntityType<T> build(Type<?> dataType) { return new BlockEntityType<>(validBlocks); }
   }
}
