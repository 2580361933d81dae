// Stand-in of Minecraft's MapColor (host).
package net.minecraft.world.level.material;

public enum MapColor {
   COLOR_PURPLE
}
