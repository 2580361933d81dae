/*
 * Tests what loading the mod produces: the ids it registers under phasegate in each registry, the
 * items each creative tab event lists, and the crafting remainder of the filled flasks. Every list
 * is compared with assertEquals, so order counts as well as membership, and no extra phasegate
 * entry may appear.
 */
package net.melrenix.phasegate;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.melrenix.phasegate.block.entity.InterdimensionalPhaseGateFrameBlockEntity;
import net.melrenix.phasegate.init.PhasegateModItems;

class LoadingTest extends HostTestBase {
   /**
    * Paths of the ids in the phasegate namespace, in the collection's own order; other namespaces,
    * such as the stone the base class registers, are dropped.
    */
   static List<String> ids(Collection<ResourceLocation> keys) {
      return keys.stream().filter(id -> id.getNamespace().equals("phasegate")).map(ResourceLocation::getPath).toList();
   }

   @Test
   void loadingRegistersEveryEntryAndOneBlockEntityTypeForBothFrames() {
      // One sound, two blocks and twelve items are expected, each list in the order the entries
      // were registered.
      assertEquals(List.of("gate_teleport"), ids(BuiltInRegistries.SOUND_EVENT.keySet()));
      assertEquals(List.of("phase_gate_frame", "interdimensional_phase_gate_frame"), ids(BuiltInRegistries.BLOCK.keySet()));
      assertEquals(List.of("phase_gate_frame", "interdimensional_phase_gate_frame", "coordinate_inscriber", "advanced_coordinate_inscriber",
              "empty_flask", "neutral_solution", "dissolvent", "gate_stabilizer", "emerald_extract", "emerald_powder",
              "unstable_end_crystal", "pollinated_amethyst_shard"), ids(BuiltInRegistries.registry(Registries.ITEM).keySet()));
      // A single block entity type, named after the interdimensional frame, serves both frames, as
      // the placements below check.
      assertEquals(List.of("interdimensional_phase_gate_frame"), ids(BuiltInRegistries.registry(Registries.BLOCK_ENTITY_TYPE).keySet()));
      // The player's variables are held in one attachment type.
      assertEquals(List.of("player_variables"), ids(BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).keySet()));
      // Both frames, placed by a player, hold the gate's block entity.
      var player = playerAt(overworld, 0.5, 64, 3.5);
      // Both frames are placed by a player standing at (0.5, 64, 3.5): one at gate and one at (0,
      // 64, 5).
      use(player, new ItemStack(PhasegateModItems.PHASE_GATE_FRAME.get()), gate);
      use(player, new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()), new BlockPos(0, 64, 5));
      assertInstanceOf(InterdimensionalPhaseGateFrameBlockEntity.class, overworld.getBlockEntity(gate));
      assertInstanceOf(InterdimensionalPhaseGateFrameBlockEntity.class, overworld.getBlockEntity(new BlockPos(0, 64, 5)));
   }

   @Test
   void creativeTabsListTheModsEntriesInOrder() {
      var items = BuiltInRegistries.registry(Registries.ITEM);
      var tabs = List.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.INGREDIENTS);
      // pollinated_amethyst_shard is registered as an item but appears in none of these three
      // tabs.
      var expected = List.of(List.of("phase_gate_frame", "interdimensional_phase_gate_frame"),
              List.of("coordinate_inscriber", "advanced_coordinate_inscriber"),
              List.of("empty_flask", "neutral_solution", "dissolvent", "gate_stabilizer", "emerald_extract", "emerald_powder", "unstable_end_crystal"));
      for (int i = 0; i < tabs.size(); i++) {
         // Posting returns the event after the mod's listener filled its entries; the items are
         // mapped back to ids so their order can be compared.
         var event = NeoForge.EVENT_BUS.post(new BuildCreativeModeTabContentsEvent(tabs.get(i)));
         assertEquals(expected.get(i), ids(event.entries.stream().map(items::getKey).toList()));
      }
   }

   @Test
   void filledFlasksLeaveAFreshEmptyFlaskWhenCrafted() {
      Item emptyFlask = PhasegateModItems.EMPTY_FLASK.get();
      // Four filled flasks are checked in the loop; emerald powder is checked after it.
      for (var flask : List.of(PhasegateModItems.NEUTRAL_SOLUTION, PhasegateModItems.DISSOLVENT, PhasegateModItems.GATE_STABILIZER, PhasegateModItems.EMERALD_EXTRACT)) {
         ItemStack stack = new ItemStack(flask.get());
         // A filled flask does not stack.
         assertEquals(1, stack.getMaxStackSize());
         assertTrue(flask.get().hasCraftingRemainingItem(stack));
         ItemStack first = flask.get().getCraftingRemainingItem(stack);
         // Crafting with a filled flask leaves one empty flask behind.
         assertSame(emptyFlask, first.getItem());
         assertEquals(1, first.getCount());
         // A second call returns a different stack object, so one remainder is not shared between
         // crafts.
         assertNotSame(first, flask.get().getCraftingRemainingItem(stack));
      }
      ItemStack powder = new ItemStack(PhasegateModItems.EMERALD_POWDER.get());
      // Emerald powder leaves no remainder.
      assertFalse(powder.getItem().hasCraftingRemainingItem(powder));
   }
}
