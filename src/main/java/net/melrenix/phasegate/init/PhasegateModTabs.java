/*
 * Appends the mod's blocks and items to three vanilla creative tabs as each tab's contents are
 * built. A separate deferred register is created for the mod's own tabs, but nothing is registered
 * into it here. Entries go through the block and item registries, so those must be populated
 * before a tab is built.
 */
package net.melrenix.phasegate.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class PhasegateModTabs {
   public static final DeferredRegister<CreativeModeTab> REGISTRY;

   /**
    * Called once per tab being built; the tab key picks the branch. Any other tab gets nothing.
    * Within a tab, items are added in the order they are accepted.
    */
   @SubscribeEvent
   public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
      if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
         // Blocks are added through their item form, so each block needs a registered block item.
         tabData.accept(PhasegateModBlocks.PHASE_GATE_FRAME.get().asItem());
         tabData.accept(PhasegateModBlocks.INTERDIMENSIONAL_PHASE_GATE_FRAME.get().asItem());
      } else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
         tabData.accept(PhasegateModItems.COORDINATE_INSCRIBER.get());
         tabData.accept(PhasegateModItems.ADVANCED_COORDINATE_INSCRIBER.get());
      } else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
         tabData.accept(PhasegateModItems.EMPTY_FLASK.get());
         tabData.accept(PhasegateModItems.NEUTRAL_SOLUTION.get());
         tabData.accept(PhasegateModItems.DISSOLVENT.get());
         tabData.accept(PhasegateModItems.GATE_STABILIZER.get());
         tabData.accept(PhasegateModItems.EMERALD_EXTRACT.get());
         tabData.accept(PhasegateModItems.EMERALD_POWDER.get());
         tabData.accept(PhasegateModItems.UNSTABLE_END_CRYSTAL.get());
      }

   }

   static {
      // Uses the same "phasegate" namespace as the mod's other registers.
      REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "phasegate");
   }
}
