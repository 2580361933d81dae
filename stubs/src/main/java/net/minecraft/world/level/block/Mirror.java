// Stand-in of Minecraft's Mirror (host): LEFT_RIGHT flips north and south, FRONT_BACK east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.*;

public enum Mirror {
   NONE, LEFT_RIGHT, FRONT_BACK;

   public Rotation getRotation(Direction direction) {
      boolean flipped = this == LEFT_RIGHT && direction.getStepZ() != 0 || this == FRONT_BACK && direction.getStepX() != 0;
      return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
   }
}
