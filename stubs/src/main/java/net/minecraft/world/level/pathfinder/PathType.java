// Stand-in of Minecraft's PathType (host).
package net.minecraft.world.level.pathfinder;

public enum PathType {
   BLOCKED
}
