// Stand-in of Minecraft's MenuProvider (host).
package net.minecraft.world;

public interface MenuProvider {
}
