// Stand-in of Minecraft's ClientboundPlayerAbilitiesPacket (host).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.player.*;

/**
 * This holds the live Abilities object, while Minecraft's packet copies the flags when it is made.
 */
public record ClientboundPlayerAbilitiesPacket(Abilities abilities) implements Packet {
}
