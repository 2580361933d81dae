// Stand-in of Minecraft's NBT Tag (host).
package net.minecraft.nbt;

public interface Tag {
}
