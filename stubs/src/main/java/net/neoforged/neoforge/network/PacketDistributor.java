// Stand-in of NeoForge's PacketDistributor (host): a payload crosses to the one client by its own codec
// and reaches its handler with the client's player; with no client player it is dropped.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
   public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
      deliver(PayloadRegistrar.TO_CLIENT.get(payload.type()), payload, new RegistryFriendlyByteBuf(player.server.registryAccess()));
   }

   @SuppressWarnings("unchecked")
   private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.ToClient<T> registration, CustomPacketPayload payload, RegistryFriendlyByteBuf buffer) {
      registration.codec().encode(buffer, (T) payload);
      T received = registration.codec().decode(buffer);
      Player client = Minecraft.getInstance().player;
      if (client != null) registration.handler().handle(received, () -> client);
   }
}
