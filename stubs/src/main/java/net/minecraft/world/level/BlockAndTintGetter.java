// Stand-in of Minecraft's BlockAndTintGetter (host).
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
