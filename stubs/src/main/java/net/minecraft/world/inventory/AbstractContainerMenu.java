// Stand-in of Minecraft's AbstractContainerMenu (host): the comparator reading of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class AbstractContainerMenu {
   /** 0 when empty, else 1 to 15 by how full the slots are. */
   public static int getRedstoneSignalFromContainer(Container container) {
      float fill = 0;
      for (int slot = 0; slot < container.getContainerSize(); slot++) {
         ItemStack stack = container.getItem(slot);
         if (!stack.isEmpty()) fill += (float) stack.getCount() / stack.getMaxStackSize();
      }
      fill /= container.getContainerSize();
      return (int) Math.floor(fill * 14) + (fill > 0 ? 1 : 0);
   }
}
