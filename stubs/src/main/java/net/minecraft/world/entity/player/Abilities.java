// Stand-in of Minecraft's player Abilities (host).
package net.minecraft.world.entity.player;

public class Abilities {
}
