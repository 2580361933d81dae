// Stand-in of Minecraft's GuiGraphics (host): no renderer; the textures drawn are kept in drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.*;

public class GuiGraphics {
   public final List<ResourceLocation> drawn = new ArrayList<>();
   private final int width, height;

   public GuiGraphics(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public int guiWidth() { return width; }

   public int guiHeight() { return height; }

   public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
      drawn.add(texture);
   }
}
