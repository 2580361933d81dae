/*
 * Declares the deferred register for the mod's two gate frame blocks. Each block is built by its
 * own no-argument constructor when the registry event fires, and the holders hand the blocks to
 * the block items and the block entity type.
 */
package net.melrenix.phasegate.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melrenix.phasegate.block.InterdimensionalPhaseGateFrameBlock;
import net.melrenix.phasegate.block.PhaseGateFrameBlock;

public class PhasegateModBlocks {
   public static final DeferredRegister<Block> REGISTRY;
   public static final DeferredHolder<Block, Block> PHASE_GATE_FRAME;
   public static final DeferredHolder<Block, Block> INTERDIMENSIONAL_PHASE_GATE_FRAME;

   static {
      REGISTRY = DeferredRegister.create(Registries.BLOCK, "phasegate");
      PHASE_GATE_FRAME = REGISTRY.register("phase_gate_frame", PhaseGateFrameBlock::new);
      INTERDIMENSIONAL_PHASE_GATE_FRAME = REGISTRY.register("interdimensional_phase_gate_frame", InterdimensionalPhaseGateFrameBlock::new);
   }
}
