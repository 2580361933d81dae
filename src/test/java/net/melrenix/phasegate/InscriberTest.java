/*
 * Tests the coordinate inscriber. Used in the air, it writes the player's exact position and a
 * dimension name into the stack's custom data, plays a sound and takes one point of damage. Used
 * on a frame, it copies that data into the frame's block entity and sets GATE_ACTIVE.
 */
package net.melrenix.phasegate;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.melrenix.phasegate.block.InterdimensionalPhaseGateFrameBlock;
import net.melrenix.phasegate.init.PhasegateModItems;

class InscriberTest extends HostTestBase {
   /**
    * A copy of the stack's custom data, or an empty tag when it has none, so reads of absent keys
    * give defaults instead of failing.
    */
   static CompoundTag data(ItemStack stack) {
      return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
   }

   @Test
   void inscribingStoresThePositionAndDimensionForOneCharge() {
      ServerPlayer player = playerAt(overworld, 10.5, 64, -3.25);
      ItemStack inscriber = new ItemStack(PhasegateModItems.ADVANCED_COORDINATE_INSCRIBER.get());
      use(player, inscriber, null);
      CompoundTag tag = data(inscriber);
      // One use raises the damage from 0 to 1 and stores the coordinates unrounded.
      assertEquals(List.of(10.5, 64.0, -3.25, 1.0), List.of(tag.getDouble("cord_x"), tag.getDouble("cord_y"), tag.getDouble("cord_z"), (double) inscriber.getDamageValue()));
      // The overworld is written as Surface; the next test expects Nether for the Nether.
      assertEquals("Surface", tag.getString("dim_type"));
      assertEquals(List.of("§aCoordinates successfully inscribed!"), player.messages);
      // The sound plays at the block containing the player; flooring -3.25 gives -4, so the block
      // is (10, 64, -4).
      assertEquals(new BlockPos(10, 64, -4), overworld.sounds.get(0).pos());
   }

   @Test
   void theLastChargeInscribesThenItSaysNoPowerAndKeepsTheSpot() {
      ServerPlayer player = playerAt(nether, 1, 2, 3);
      ItemStack inscriber = new ItemStack(PhasegateModItems.COORDINATE_INSCRIBER.get());
      // From damage 7, the first use still inscribes (1, 2, 3) and brings the damage to 8; the
      // second use, at (5, 6, 7), is refused.
      inscriber.setDamageValue(7);
      use(player, inscriber, null);
      player.setPos(5, 6, 7);
      use(player, inscriber, null);
      assertEquals(8, inscriber.getDamageValue());
      // The spent inscriber is kept, not used up, and still holds the Nether spot with x 1.
      assertEquals(1, inscriber.getCount());
      assertEquals(1, data(inscriber).getDouble("cord_x"));
      assertEquals("Nether", data(inscriber).getString("dim_type"));
      assertEquals("§cNo power. Recharge the device.", player.messages.get(1));
      // Only the successful inscription played a sound.
      assertEquals(1, nether.sounds.size());
   }

   @Test
   void onlyAnInscribedInscriberLoadsAndActivatesAGate() {
      // The gate is loaded inside enterGate, which uses the inscribed inscriber on the placed
      // frame.
      ServerPlayer player = enterGate(nether, 7.5, 70, -2.5, new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()));
      assertTrue(overworld.getBlockState(gate).getValue(InterdimensionalPhaseGateFrameBlock.GATE_ACTIVE));
      CompoundTag stored = overworld.<BlockEntity>getBlockEntity(gate).getPersistentData();
      assertEquals(List.of(7.5, 70.0, -2.5), List.of(stored.getDouble("cord_x"), stored.getDouble("cord_y"), stored.getDouble("cord_z")));
      assertEquals("Nether", stored.getString("dim_type"));
      BlockPos other = new BlockPos(5, 64, 0);
      // A blank inscriber that was never used in the air leaves a freshly placed frame inactive
      // and stores nothing in it.
      use(player, new ItemStack(PhasegateModItems.PHASE_GATE_FRAME.get()), other);
      use(player, new ItemStack(PhasegateModItems.COORDINATE_INSCRIBER.get()), other);
      assertFalse(overworld.getBlockState(other).getValue(InterdimensionalPhaseGateFrameBlock.GATE_ACTIVE));
      assertFalse(overworld.<BlockEntity>getBlockEntity(other).getPersistentData().contains("cord_x"));
   }
}
