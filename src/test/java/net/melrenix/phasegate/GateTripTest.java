/*
 * Tests the gate's trip. Each test calls enterGate to inscribe a destination, place and load a
 * frame at gate in the overworld and stand the player on it. It then ticks the server and checks
 * where the player ends up, in which level, and with what effect, message, sound or packet. The
 * gate's particle lines are checked in the commands' refused list, where the dispatcher keeps
 * lines it could not run.
 */
package net.melrenix.phasegate;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.melrenix.phasegate.block.InterdimensionalPhaseGateFrameBlock;
import net.melrenix.phasegate.init.PhasegateModItems;

class GateTripTest extends HostTestBase {
   final ItemStack phaseGate = new ItemStack(PhasegateModItems.PHASE_GATE_FRAME.get());
   final ItemStack interdimensionalGate = new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get());

   /**
    * Positions of the sounds with this id that the level recorded, in the order they were played;
    * the id is compared as namespace:path text.
    */
   List<BlockPos> soundsOf(Level level, String id) {
      return level.sounds.stream().filter(sound -> sound.sound().location().toString().equals(id)).map(Level.Sound::pos).toList();
   }

   @Test
   void aPhaseGateMovesItsUserThreeTicksAfterEntry() {
      ServerPlayer player = enterGate(overworld, 10.5, 64, 20.5, phaseGate);
      // Two ticks after entry the player is still on the gate block (0, 64, 0); the move happens
      // on the third tick.
      tick(2);
      assertEquals(gate, player.blockPosition());
      tick(1);
      // The player lands exactly on the inscribed point, not at the centre of its block.
      assertEquals(new Vec3(10.5, 64, 20.5), player.position());
      // Nothing lies under the landing spot here and the player gets slow falling; the next test
      // shows it is left out when stone is below.
      assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
      assertTrue(server.getCommands().refused.containsAll(List.of("particle minecraft:portal ~ ~1 ~ 0.05 0.05 0.05 1 100 force",
              "particle minecraft:dripping_obsidian_tear ~ ~1 ~ 0.25 0.5 0.25 0 50 force")));
      // The teleport sound plays twice: first at the gate, then at the block holding the landing
      // point, (10, 64, 20) from flooring 10.5, 64 and 20.5.
      assertEquals(List.of(gate, new BlockPos(10, 64, 20)), soundsOf(overworld, "phasegate:gate_teleport"));
   }

   @Test
   void aPhaseGateRefusesAnOccupiedSpotDoesNothingWhenInactiveAndLandsOnGround() {
      // Stone at (10, 65, 20), just above the landing block, makes the spot count as occupied.
      overworld.setBlock(new BlockPos(10, 65, 20), STONE.defaultBlockState(), 3);
      ServerPlayer player = enterGate(overworld, 10.5, 64, 20.5, phaseGate);
      tick(3);
      assertEquals(gate, player.blockPosition());
      assertEquals("§cThe teleportation location is occupied!", player.messages.get(player.messages.size() - 1));
      var active = overworld.getBlockState(gate);
      // Clearing only GATE_ACTIVE shows that an inactive gate neither moves the player nor repeats
      // the warning over three more ticks.
      overworld.setBlock(gate, active.setValue(InterdimensionalPhaseGateFrameBlock.GATE_ACTIVE, false), 3);
      player.messages.clear();
      tick(3);
      assertEquals(List.of(), player.messages);
      // Restoring the active state, removing the blocking stone and adding ground below the
      // landing spot lets the player, still standing on the gate, go through on the next trigger.
      overworld.setBlock(gate, active, 3);
      overworld.setBlock(new BlockPos(10, 65, 20), Blocks.AIR.defaultBlockState(), 3);
      overworld.setBlock(new BlockPos(10, 63, 20), STONE.defaultBlockState(), 3);
      tick(3);
      assertEquals(new Vec3(10.5, 64, 20.5), player.position());
      // With stone beneath the landing spot, no slow falling is given.
      assertFalse(player.hasEffect(MobEffects.SLOW_FALLING));
   }

   @Test
   void anInterdimensionalGateMovesItsUserToTheInscribedDimension() {
      ServerPlayer player = enterGate(nether, 12.5, 70, -30.5, interdimensionalGate);
      tick(3);
      // The inscribed dimension is the Nether, so the player leaves the overworld where the gate
      // stands.
      assertSame(nether, player.level());
      assertEquals(new Vec3(12.5, 70, -30.5), player.position());
      // Crossing dimensions sends the player a WIN_GAME game event with value 0.
      assertTrue(player.connection.sent.contains(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0)));
   }

   @Test
   void inTheSameDimensionAnInterdimensionalGateOnlyMoves() {
      ServerPlayer player = enterGate(overworld, 10.5, 64, 20.5, interdimensionalGate);
      tick(3);
      assertSame(overworld, player.level());
      assertEquals(new Vec3(10.5, 64, 20.5), player.position());
      // Staying in the overworld, no packet is sent to the player, and the arrival is marked by
      // the portal travel sound at the landing block.
      assertEquals(List.of(), player.connection.sent);
      assertEquals(List.of(new BlockPos(10, 64, 20)), soundsOf(overworld, "minecraft:block.portal.travel"));
   }

   @Test
   void anUnknownDimensionIsInscribedAsNoneAndRefused() {
      // A level whose key the mod does not know; the inscriber used in it writes None as the
      // dimension.
      ServerLevel moon = new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("test", "moon")), null);
      ServerPlayer player = enterGate(moon, 1.5, 80, 1.5, interdimensionalGate);
      // The frame copied None from the inscriber before any tick ran.
      assertEquals("None", overworld.<BlockEntity>getBlockEntity(gate).getPersistentData().getString("dim_type"));
      tick(3);
      assertEquals(gate, player.blockPosition());
      assertEquals("§cUnknown dimension, unable to teleport!", player.messages.get(player.messages.size() - 1));
   }
}
