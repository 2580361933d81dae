/*
 * Declares the mod's item register: two block items for the gate frames and ten items, each built
 * by its own class's constructor. Entries are created lazily when the registry event fires. The
 * block-item suppliers read the block holders only then, so they rely on the block register having
 * run first.
 */
package net.melrenix.phasegate.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melrenix.phasegate.item.*;

public class PhasegateModItems {
   public static final DeferredRegister<Item> REGISTRY;
   public static final DeferredHolder<Item, Item> PHASE_GATE_FRAME;
   public static final DeferredHolder<Item, Item> INTERDIMENSIONAL_PHASE_GATE_FRAME;
   public static final DeferredHolder<Item, Item> COORDINATE_INSCRIBER;
   public static final DeferredHolder<Item, Item> ADVANCED_COORDINATE_INSCRIBER;
   public static final DeferredHolder<Item, Item> EMPTY_FLASK;
   public static final DeferredHolder<Item, Item> NEUTRAL_SOLUTION;
   public static final DeferredHolder<Item, Item> DISSOLVENT;
   public static final DeferredHolder<Item, Item> GATE_STABILIZER;
   public static final DeferredHolder<Item, Item> EMERALD_EXTRACT;
   public static final DeferredHolder<Item, Item> EMERALD_POWDER;
   public static final DeferredHolder<Item, Item> UNSTABLE_END_CRYSTAL;
   public static final DeferredHolder<Item, Item> POLLINATED_AMETHYST_SHARD;

   /**
    * Gives the BlockItem the same path as its block, so phasegate:phase_gate_frame names both the
    * block and its item, with default properties. block.get() sits inside the supplier because the
    * holder is not bound yet while this static block runs.
    */
   private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
      // The block item takes the block's id.
      return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
   }

   static {
      // REGISTRY must be assigned first, because block() and every register call below use it.
      REGISTRY = DeferredRegister.create(Registries.ITEM, "phasegate");
      PHASE_GATE_FRAME = block(PhasegateModBlocks.PHASE_GATE_FRAME);
      INTERDIMENSIONAL_PHASE_GATE_FRAME = block(PhasegateModBlocks.INTERDIMENSIONAL_PHASE_GATE_FRAME);
      COORDINATE_INSCRIBER = REGISTRY.register("coordinate_inscriber", CoordinateInscriberItem::new);
      ADVANCED_COORDINATE_INSCRIBER = REGISTRY.register("advanced_coordinate_inscriber", AdvancedCoordinateInscriberItem::new);
      EMPTY_FLASK = REGISTRY.register("empty_flask", EmptyFlaskItem::new);
      NEUTRAL_SOLUTION = REGISTRY.register("neutral_solution", NeutralSolutionItem::new);
      DISSOLVENT = REGISTRY.register("dissolvent", DissolventItem::new);
      GATE_STABILIZER = REGISTRY.register("gate_stabilizer", GateStabilizerItem::new);
      EMERALD_EXTRACT = REGISTRY.register("emerald_extract", EmeraldExtractItem::new);
      EMERALD_POWDER = REGISTRY.register("emerald_powder", EmeraldPowderItem::new);
      UNSTABLE_END_CRYSTAL = REGISTRY.register("unstable_end_crystal", UnstableEndCrystalItem::new);
      POLLINATED_AMETHYST_SHARD = REGISTRY.register("pollinated_amethyst_shard", PollinatedAmethystShardItem::new);
   }
}
