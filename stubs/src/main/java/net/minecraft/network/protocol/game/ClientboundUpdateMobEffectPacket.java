// Stand-in of Minecraft's ClientboundUpdateMobEffectPacket (host).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;
import net.minecraft.world.effect.*;

/**
 * This holds the effect instance itself, while Minecraft's packet copies its values when it is
 * made.
 */
public record ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect, boolean blend) implements Packet {
}
