// Stand-in of Minecraft's UseOnContext (host): a player using the held item on a block position.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class UseOnContext {
   private final Player player;
   private final InteractionHand hand;
   private final BlockPos clickedPos;

   public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos) {
      this.player = player;
      this.hand = hand;
      this.clickedPos = clickedPos;
   }

   /**
    * The level comes from the player, so a null player fails here, while Minecraft's context holds
    * the level itself.
    */
   public Level getLevel() { return player.level(); }

   public Player getPlayer() { return player; }

   public InteractionHand getHand() { return hand; }

   public BlockPos getClickedPos() { return clickedPos; }

   public ItemStack getItemInHand() { return player.getItemInHand(hand); }

   public Direction getHorizontalDirection() { return Direction.fromYRot(player.getYRot()); }
}
