package net.melrenix.phasegate.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class PhasegateModTabs {
   public static final DeferredRegister<CreativeModeTab> REGISTRY;

   @SubscribeEvent
   public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
      // Each tab key matches at most one branch, so every entry appears in exactly one vanilla
      // tab.
      if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
         // Blocks are added through their item form, because creative tabs hold items.
         tabData.accept(((Block)PhasegateModBlocks.PHASE_GATE_FRAME.get()).asItem());
         tabData.accept(((Block)PhasegateModBlocks.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()).asItem());
      } else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
         tabData.accept((ItemLike)PhasegateModItems.COORDINATE_INSCRIBER.get());
         tabData.accept((ItemLike)PhasegateModItems.ADVANCED_COORDINATE_INSCRIBER.get());
      } else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
         // Entries appear in the Ingredients tab in this order.
         tabData.accept((ItemLike)PhasegateModItems.EMPTY_FLASK.get());
         tabData.accept((ItemLike)PhasegateModItems.NEUTRAL_SOLUTION.get());
         tabData.accept((ItemLike)PhasegateModItems.DISSOLVENT.get());
         tabData.accept((ItemLike)PhasegateModItems.GATE_STABILIZER.get());
         tabData.accept((ItemLike)PhasegateModItems.EMERALD_EXTRACT.get());
         tabData.accept((ItemLike)PhasegateModItems.EMERALD_POWDER.get());
         tabData.accept((ItemLike)PhasegateModItems.UNSTABLE_END_CRYSTAL.get());
      }

   }

   static {
      // Created with the mod id, so any tab registered here lands in the phasegate namespace.
      REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "phasegate");
   }
}
