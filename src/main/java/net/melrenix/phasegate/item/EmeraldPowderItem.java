/*
 * Defines a rare-rarity item that stacks normally and has no special behaviour.
 */
package net.melrenix.phasegate.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EmeraldPowderItem extends Item {
   public EmeraldPowderItem() {
      super(new Properties().rarity(Rarity.RARE));
   }
}
