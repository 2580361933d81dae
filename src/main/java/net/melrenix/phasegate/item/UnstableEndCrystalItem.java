package net.melrenix.phasegate.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties.
 */
public class UnstableEndCrystalItem extends Item {
   public UnstableEndCrystalItem() {
      super(new Properties());
   }
}
