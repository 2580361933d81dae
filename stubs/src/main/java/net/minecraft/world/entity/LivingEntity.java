// Stand-in of Minecraft's LivingEntity (host): an entity with effects.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
   private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

   public LivingEntity(Level level) { super(level); }

   /**
    * This replaces any effect outright and returns true, while Minecraft merges with an effect
    * already held and can refuse one.
    */
   public boolean addEffect(MobEffectInstance effect) {
      effects.put(effect.effect(), effect);
      return true;
   }

   public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

   public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
}
