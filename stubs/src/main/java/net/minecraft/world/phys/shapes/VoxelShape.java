// Stand-in of Minecraft's VoxelShape (host): a union of boxes.
package net.minecraft.world.phys.shapes;

import java.util.*;

import net.minecraft.world.phys.*;

public final class VoxelShape {
   private final List<AABB> boxes;

   VoxelShape(List<AABB> boxes) { this.boxes = boxes; }

   public List<AABB> toAabbs() { return boxes; }
}
