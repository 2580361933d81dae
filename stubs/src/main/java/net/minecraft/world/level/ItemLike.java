// Stand-in of Minecraft's ItemLike (host).
package net.minecraft.world.level;

import net.minecraft.world.item.*;

public interface ItemLike {
   Item asItem();
}
