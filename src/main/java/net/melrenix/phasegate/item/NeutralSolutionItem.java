/*
 * A single-stack ingredient with default rarity that leaves an empty flask when consumed in
 * crafting.
 */
package net.melrenix.phasegate.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.melrenix.phasegate.init.PhasegateModItems;

public class NeutralSolutionItem extends Item {
   public NeutralSolutionItem() {
      super(new Properties().stacksTo(1));
   }

   /**
    * Always reports a remainder, so no recipe consumes the flask.
    */
   public boolean hasCraftingRemainingItem(ItemStack stack) {
      return true;
   }

   /**
    * Each call creates a new single empty flask.
    */
   public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
      return new ItemStack(PhasegateModItems.EMPTY_FLASK.get());
   }
}
