// Stand-in of NeoForge's IPayloadContext (host): on the client, the client's player.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.*;

public interface IPayloadContext {
   Player player();
}
