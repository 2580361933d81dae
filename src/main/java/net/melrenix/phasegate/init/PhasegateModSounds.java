/*
 * Registers one sound event, "gate_teleport", in the "phasegate" namespace through a deferred
 * register, so the sound exists once the register is attached to the mod's event bus.
 */
package net.melrenix.phasegate.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PhasegateModSounds {
   public static final DeferredRegister<SoundEvent> REGISTRY;
   public static final DeferredHolder<SoundEvent, SoundEvent> GATE_TELEPORT;

   static {
      REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "phasegate");
      // A variable-range event has no fixed hearing distance; how far it carries depends on the
      // volume it is played at.
      GATE_TELEPORT = REGISTRY.register("gate_teleport", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("phasegate", "gate_teleport")));
   }
}
