// Stand-in of Minecraft's BlockItem (host): using it on a position places its block there.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
   private final Block block;

   public BlockItem(Block block, Properties properties) {
      super(properties);
      this.block = block;
      BY_BLOCK.put(block, this);
   }

   /**
    * The held stack is never shrunk here, while Minecraft uses up one item outside creative mode.
    */
   public InteractionResult useOn(UseOnContext context) {
      BlockState state = block.getStateForPlacement(new BlockPlaceContext(context));
      if (state == null) return InteractionResult.FAIL;
      context.getLevel().setBlock(context.getClickedPos(), state, 3);
      return InteractionResult.SUCCESS;
   }
}
