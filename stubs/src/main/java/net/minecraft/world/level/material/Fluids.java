// Stand-in of Minecraft's Fluids (host): water flows every 5 ticks.
package net.minecraft.world.level.material;

public class Fluids {
   public static final Fluid EMPTY = new Fluid(0);
   public static final Fluid WATER = new Fluid(5);
}
