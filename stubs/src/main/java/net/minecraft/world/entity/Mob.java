// Stand-in of Minecraft's Mob (host).
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
   protected Mob(Level level) { super(level); }
}
