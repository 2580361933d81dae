// Stand-in of Minecraft's player connection (host): sent packets are kept in sent.
package net.minecraft.server.network;

import java.util.*;

import net.minecraft.network.protocol.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
   public final List<Packet> sent = new ArrayList<>();
   private final ServerPlayer player;

   public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

   public void send(Packet packet) { sent.add(packet); }

   /**
    * The player moves at once, while Minecraft sends a position packet and waits for the client's
    * reply.
    */
   public void teleport(double x, double y, double z, float yRot, float xRot) {
      player.setPos(x, y, z);
      player.setYRot(yRot);
      player.setXRot(xRot);
   }
}
