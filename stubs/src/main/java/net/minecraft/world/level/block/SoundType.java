// Stand-in of Minecraft's SoundType (host).
package net.minecraft.world.level.block;

public enum SoundType {
   METAL
}
