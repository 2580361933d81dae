/*
 * Holds the deferred register of the mod's block entity types and its single entry. PhasegateMod's
 * constructor attaches REGISTRY to the mod event bus.
 */
package net.melrenix.phasegate.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melrenix.phasegate.block.entity.InterdimensionalPhaseGateFrameBlockEntity;

public class PhasegateModBlockEntities {
   public static final DeferredRegister<BlockEntityType<?>> REGISTRY;
   public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InterdimensionalPhaseGateFrameBlockEntity>> INTERDIMENSIONAL_PHASE_GATE_FRAME;

   static {
      // The supplier below runs only when the registry event fires, so the block holders it reads
      // are bound by then; build(null) passes no data-fixer type.
      REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "phasegate");
      // One type serves both frames, since the plain frame is the interdimensional one with another trip.
      INTERDIMENSIONAL_PHASE_GATE_FRAME = REGISTRY.register("interdimensional_phase_gate_frame", () -> BlockEntityType.Builder
              .of(InterdimensionalPhaseGateFrameBlockEntity::new, PhasegateModBlocks.INTERDIMENSIONAL_PHASE_GATE_FRAME.get(), PhasegateModBlocks.PHASE_GATE_FRAME.get())
              .build(null));
   }
}
