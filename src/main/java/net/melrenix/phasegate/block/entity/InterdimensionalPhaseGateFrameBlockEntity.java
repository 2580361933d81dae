package net.melrenix.phasegate.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.melrenix.phasegate.init.PhasegateModBlockEntities;

/**
 * The block entity of both gate frames. Its persistent data holds the destination (cord_x, cord_y,
 * cord_z, dim_type); its slots are what the frame drops when broken and what comparators read.
 */
public class InterdimensionalPhaseGateFrameBlockEntity extends BlockEntity implements Container {
   private final NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

   public InterdimensionalPhaseGateFrameBlockEntity(BlockPos position, BlockState state) {
      super(PhasegateModBlockEntities.INTERDIMENSIONAL_PHASE_GATE_FRAME.get(), position, state);
   }

   public int getContainerSize() {
      return this.stacks.size();
   }

   public ItemStack getItem(int slot) {
      return this.stacks.get(slot);
   }

   public void setItem(int slot, ItemStack stack) {
      this.stacks.set(slot, stack);
   }
}
