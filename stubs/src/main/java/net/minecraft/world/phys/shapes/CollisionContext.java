// Stand-in of Minecraft's CollisionContext (host).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
