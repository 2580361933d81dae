// Stand-in of Minecraft's FluidState (host).
package net.minecraft.world.level.material;

public class FluidState {
   private final Fluid type;

   FluidState(Fluid type) { this.type = type; }

   public Fluid getType() { return type; }

   public boolean isEmpty() { return type == Fluids.EMPTY; }
}
