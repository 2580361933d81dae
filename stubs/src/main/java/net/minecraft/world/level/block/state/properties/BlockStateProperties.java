// Stand-in of Minecraft's BlockStateProperties (host).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
   public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
}
