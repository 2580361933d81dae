package net.melrenix.phasegate.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.melrenix.phasegate.procedures.PhaseGateEnterProcedure;

/**
 * The plain gate frame: the interdimensional frame in every rule, but its trip stays in the
 * current dimension.
 */
public class PhaseGateFrameBlock extends InterdimensionalPhaseGateFrameBlock {
   @Override
   public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
      PhaseGateEnterProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
   }
}
