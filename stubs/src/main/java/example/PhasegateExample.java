// The example, the host's part only: loads the mod into the stand-in host as NeoForge would, prints what it
// registered and its creative tab entries, then makes one interdimensional trip.
package example;

import java.util.HashMap;
import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.melrenix.phasegate.PhasegateMod;
import net.melrenix.phasegate.init.PhasegateModItems;

public class PhasegateExample {
   public static void main(String[] args) throws Exception {
      ModLoader.load(PhasegateMod.class);
      for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.registry(Registries.ITEM),
              BuiltInRegistries.registry(Registries.BLOCK_ENTITY_TYPE), BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES))) {
         System.out.println("registered: " + registry.keySet().stream().filter(id -> id.getNamespace().equals(PhasegateMod.MODID)).toList());
      }
      for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.INGREDIENTS)) {
         BuildCreativeModeTabContentsEvent event = NeoForge.EVENT_BUS.post(new BuildCreativeModeTabContentsEvent(tab));
         System.out.println("tab " + tab.location() + ": " + event.entries.stream().map(BuiltInRegistries.registry(Registries.ITEM)::getKey).toList());
      }

      MinecraftServer server = new MinecraftServer(new HashMap<>());
      ServerLevel overworld = server.overworld();
      ServerPlayer player = new ServerPlayer(server, overworld);
      ItemStack inscriber = new ItemStack(PhasegateModItems.ADVANCED_COORDINATE_INSCRIBER.get());
      player.teleportTo(server.getLevel(Level.NETHER), 12.5, 70, -30.5, 0, 0);
      use(player, inscriber, null);
      System.out.println("in the nether at 12.5 70 -30.5: " + player.messages);
      player.teleportTo(overworld, 0.5, 64, 3.5, 0, 0);
      BlockPos gate = new BlockPos(0, 64, 0);
      use(player, new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()), gate);
      use(player, inscriber, gate);
      System.out.println("interdimensional gate loaded at 0 64 0 in the overworld: " + overworld.getBlockState(gate).getProperties().stream()
              .map(property -> property.getName() + "=" + overworld.getBlockState(gate).getValue(property)).toList());
      player.teleportTo(overworld, 0.5, 64, 0.5, 0, 0);
      for (int tick = 1; tick <= 3; tick++) server.tickServer();
      System.out.println("walked in, 3 ticks later: " + player.level().dimension().location() + " at " + player.position());
   }

   /** The player right-clicks with the stack: on a block position when one is given, else in the air. */
   private static void use(ServerPlayer player, ItemStack stack, BlockPos target) {
      player.setItemInHand(InteractionHand.MAIN_HAND, stack);
      if (target == null) stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
      else stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, target));
   }
}
