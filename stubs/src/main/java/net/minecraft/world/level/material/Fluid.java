// Stand-in of Minecraft's Fluid (host).
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;

public class Fluid {
   private final int tickDelay;
   private final FluidState state = new FluidState(this);

   Fluid(int tickDelay) { this.tickDelay = tickDelay; }

   public FluidState defaultFluidState() { return state; }

   /**
    * Ignores falling, unlike Minecraft's flowing fluids, which set their falling property from it.
    */
   public FluidState getSource(boolean falling) { return state; }

   public int getTickDelay(LevelAccessor level) { return tickDelay; }
}
