/*
 * Defines a plain item with default properties, used as a crafting remainder.
 */
package net.melrenix.phasegate.item;

import net.minecraft.world.item.Item;

public class EmptyFlaskItem extends Item {
   public EmptyFlaskItem() {
      super(new Properties());
   }
}
