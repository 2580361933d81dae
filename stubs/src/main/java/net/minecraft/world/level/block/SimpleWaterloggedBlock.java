// Stand-in of Minecraft's SimpleWaterloggedBlock (host).
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
