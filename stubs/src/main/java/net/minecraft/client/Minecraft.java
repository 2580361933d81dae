// Stand-in of Minecraft's client (host): only the client's player.
package net.minecraft.client;

import net.minecraft.world.entity.player.*;

public class Minecraft {
   private static final Minecraft INSTANCE = new Minecraft();
   public Player player;

   public static Minecraft getInstance() { return INSTANCE; }
}
