// Stand-in of Minecraft's Packet (host): what the server sends to a client.
package net.minecraft.network.protocol;

public interface Packet {
}
