// Stand-in of Minecraft's Shapes (host).
package net.minecraft.world.phys.shapes;

import java.util.*;

import net.minecraft.world.phys.*;

public final class Shapes {
   public static VoxelShape empty() { return new VoxelShape(List.of()); }

   public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
   }

   public static VoxelShape or(VoxelShape first, VoxelShape... others) {
      // Only concatenates the boxes, unlike Minecraft, which merges overlapping boxes into one
      // optimized shape.
      List<AABB> boxes = new ArrayList<>(first.toAabbs());
      for (VoxelShape other : others) boxes.addAll(other.toAabbs());
      return new VoxelShape(boxes);
   }
}
