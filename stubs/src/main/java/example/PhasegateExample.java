// The example, the host's part only: loads the mod into the stand-in host as NeoForge would, prints what it
// registered and what it puts in the creative tabs, then makes one interdimensional trip.
package example;

import java.util.*;

import net.melrenix.phasegate.*;
import net.melrenix.phasegate.block.*;
import net.melrenix.phasegate.init.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public class PhasegateExample {
   public static void main(String[] args) throws Exception {
      ModLoader.load(PhasegateMod.class);
      print("sound_event", BuiltInRegistries.registry(Registries.SOUND_EVENT));
      print("block", BuiltInRegistries.registry(Registries.BLOCK));
      print("item", BuiltInRegistries.registry(Registries.ITEM));
      print("block_entity_type", BuiltInRegistries.registry(Registries.BLOCK_ENTITY_TYPE));
      print("attachment_type", BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES));
      Registry<Item> items = BuiltInRegistries.registry(Registries.ITEM);
      for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.INGREDIENTS)) {
         BuildCreativeModeTabContentsEvent event = NeoForge.EVENT_BUS.post(new BuildCreativeModeTabContentsEvent(tab));
         System.out.println("tab " + tab.location() + ": " + event.entries.stream().map(items::getKey).toList());
      }

      MinecraftServer server = new MinecraftServer(new HashMap<>());
      ServerLevel overworld = server.overworld();
      ServerLevel nether = server.getLevel(Level.NETHER);
      ServerPlayer player = new ServerPlayer(server, overworld);
      overworld.addFreshEntity(player);
      ItemStack inscriber = new ItemStack(PhasegateModItems.ADVANCED_COORDINATE_INSCRIBER.get());
      player.teleportTo(nether, 12.5, 70, -30.5, 0, 0);
      use(player, inscriber, null);
      System.out.println("inscribed in " + player.level().dimension().location() + " at 12.5 70 -30.5: " + player.messages);
      player.teleportTo(overworld, 0.5, 64, 3.5, 0, 0);
      BlockPos gate = new BlockPos(0, 64, 0);
      use(player, new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()), gate);
      use(player, inscriber, gate);
      System.out.println("gate at 0 64 0 in " + overworld.dimension().location() + ", gate_active="
              + overworld.getBlockState(gate).getValue(InterdimensionalPhaseGateFrameBlock.GATE_ACTIVE));
      player.teleportTo(overworld, 0.5, 64, 0.5, 0, 0);
      for (int tick = 1; tick <= 3; tick++) server.tickServer();
      System.out.println("after walking in and 3 ticks: " + player.level().dimension().location() + " at " + player.getX() + " " + player.getY() + " " + player.getZ());
   }

   private static void print(String kind, Registry<?> registry) {
      for (ResourceLocation id : registry.keySet()) {
         if (id.getNamespace().equals(PhasegateMod.MODID)) System.out.println(kind + " " + id);
      }
   }

   /** The player right-clicks with the stack: on a block position when one is given, else in the air. */
   private static void use(ServerPlayer player, ItemStack stack, BlockPos target) {
      player.setItemInHand(InteractionHand.MAIN_HAND, stack);
      if (target == null) stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
      else stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, target));
   }
}
