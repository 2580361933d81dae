// Stand-in of Minecraft's LevelAccessor (host).
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public interface LevelAccessor extends BlockAndTintGetter {
   boolean isClientSide();

   boolean setBlock(BlockPos pos, BlockState state, int flags);

   void scheduleTick(BlockPos pos, Fluid fluid, int delay);
}
