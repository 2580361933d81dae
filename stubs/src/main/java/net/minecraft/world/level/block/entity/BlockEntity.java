// Stand-in of Minecraft's BlockEntity (host), with NeoForge's persistent data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
   private final BlockEntityType<?> type;
   private final CompoundTag persistentData = new CompoundTag();

   /**
    * Ignores pos and state, unlike Minecraft, which stores them for getBlockPos and getBlockState.
    */
   public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; }

   public BlockEntityType<?> getType() { return type; }

   public CompoundTag getPersistentData() { return persistentData; }

   public boolean triggerEvent(int id, int param) { return false; }
}
