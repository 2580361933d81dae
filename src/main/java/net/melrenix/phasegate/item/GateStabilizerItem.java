/*
 * An uncommon ingredient that stacks to one and gives back an empty flask after it is used in
 * crafting.
 */
package net.melrenix.phasegate.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.melrenix.phasegate.init.PhasegateModItems;

public class GateStabilizerItem extends Item {
   public GateStabilizerItem() {
      super(new Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
   }

   /**
    * Always true, so crafting always requests the remainder from the method below.
    */
   public boolean hasCraftingRemainingItem(ItemStack stack) {
      return true;
   }

   /**
    * Returns a fresh empty flask each time, ignoring the consumed stack's data.
    */
   public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
      return new ItemStack(PhasegateModItems.EMPTY_FLASK.get());
   }
}
