package net.melrenix.phasegate.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.melrenix.phasegate.procedures.AdvancedCoordinateStoreProcedure;
import net.melrenix.phasegate.procedures.PhaseGateLoadProcedure;

/**
 * Nine charges: damage 8 is the last, where the store procedure answers "No power" and the item
 * never breaks. Using it inscribes the user's position; using it on a gate frame loads the gate.
 */
public class CoordinateInscriberItem extends Item {
   public CoordinateInscriberItem() {
      super(new Properties().durability(9));
   }

   public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
      InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
      AdvancedCoordinateStoreProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
      return ar;
   }

   public InteractionResult useOn(UseOnContext context) {
      super.useOn(context);
      PhaseGateLoadProcedure.execute(context.getLevel(), context.getClickedPos().getX(), context.getClickedPos().getY(), context.getClickedPos().getZ(), context.getItemInHand());
      return InteractionResult.SUCCESS;
   }
}
