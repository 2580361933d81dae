// Stand-in of Minecraft's MobEffects (host).
package net.minecraft.world.effect;

public class MobEffects {
   public static final MobEffect SLOW_FALLING = new MobEffect();
}
