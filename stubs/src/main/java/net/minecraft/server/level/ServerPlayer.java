// Stand-in of Minecraft's ServerPlayer (host).
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
   public final MinecraftServer server;
   public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

   public ServerPlayer(MinecraftServer server, ServerLevel level) {
      super(level);
      this.server = server;
   }

   /**
    * Nothing is sent to the client here: only the entity-list entry and the position move, unlike
    * Minecraft.
    */
   public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
      level.entities.remove(this);
      level = newLevel;
      newLevel.addFreshEntity(this);
      setPos(x, y, z);
      setYRot(yRot);
      setXRot(xRot);
   }
}
