// Stand-in of Minecraft's BlockGetter (host).
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface BlockGetter {
   BlockState getBlockState(BlockPos pos);

   /**
    * Typed by the caller, as the mod's Java 17 code also tests the result with instanceof BlockEntity.
    */
   <T> T getBlockEntity(BlockPos pos);
}
