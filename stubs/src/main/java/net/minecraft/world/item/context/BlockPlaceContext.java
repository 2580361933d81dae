// Stand-in of Minecraft's BlockPlaceContext (host).
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
   /**
    * This keeps the clicked position, while Minecraft's moves past the clicked face unless that
    * block is replaceable.
    */
   public BlockPlaceContext(UseOnContext context) { super(context.getPlayer(), context.getHand(), context.getClickedPos()); }
}
