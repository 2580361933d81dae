// Stand-in of Minecraft's MobEffect (host).
package net.minecraft.world.effect;

public class MobEffect {
}
