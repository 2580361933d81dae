package net.melrenix.phasegate;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.ModLoader;
import net.melrenix.phasegate.init.PhasegateModItems;

/** The mod loaded once into the stand-in host; each test gets a fresh server. */
abstract class HostTestBase {
   /** A ground block named in phasegate:tag. */
   static final Block STONE;

   static {
      try {
         ModLoader.load(PhasegateMod.class);
      } catch (Exception e) {
         throw new IllegalStateException(e);
      }
      STONE = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace("stone"), new Block(BlockBehaviour.Properties.of()));
   }

   final Map<String, CompoundTag> worldData = new HashMap<>();
   final MinecraftServer server = new MinecraftServer(worldData);
   final ServerLevel overworld = server.overworld();
   final ServerLevel nether = server.getLevel(Level.NETHER);
   final BlockPos gate = new BlockPos(0, 64, 0);

   ServerPlayer playerAt(ServerLevel level, double x, double y, double z) {
      ServerPlayer player = new ServerPlayer(server, level);
      level.addFreshEntity(player);
      player.setPos(x, y, z);
      return player;
   }

   /** The player right-clicks with the stack: on target when given, else in the air. */
   static void use(Player player, ItemStack stack, BlockPos target) {
      player.setItemInHand(InteractionHand.MAIN_HAND, stack);
      if (target == null) stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
      else stack.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, target));
   }

   /** A player inscribes (x, y, z) in level, places the frame at gate in the overworld, loads it and walks in. */
   ServerPlayer enterGate(ServerLevel level, double x, double y, double z, ItemStack frame) {
      ServerPlayer player = playerAt(level, x, y, z);
      ItemStack inscriber = new ItemStack(PhasegateModItems.COORDINATE_INSCRIBER.get());
      use(player, inscriber, null);
      player.teleportTo(overworld, 0.5, 64, 3.5, 0, 0);
      use(player, frame, gate);
      use(player, inscriber, gate);
      player.teleportTo(overworld, 0.5, 64, 0.5, 0, 0);
      return player;
   }

   void tick(int times) {
      for (int i = 0; i < times; i++) server.tickServer();
   }
}
