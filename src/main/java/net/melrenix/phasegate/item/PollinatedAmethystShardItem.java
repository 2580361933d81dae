/*
 * Defines a rare item with normal stacking and no behaviour beyond its properties.
 */
package net.melrenix.phasegate.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PollinatedAmethystShardItem extends Item {
   public PollinatedAmethystShardItem() {
      super(new Properties().rarity(Rarity.RARE));
   }
}
