/*
 * Exercises the interdimensional gate frame block and, through the same item path, the plain
 * frame. It covers placement facing, waterlogging and light, the sixteen shapes, rotation and
 * mirroring, water ticks, and the block entity's contents. Frames are placed by a fixed player at
 * (0.5, 64, 3.5) using a frame item on a position, and each test then reads the level's resulting
 * states.
 */
package net.melrenix.phasegate;

import static net.melrenix.phasegate.block.InterdimensionalPhaseGateFrameBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.melrenix.phasegate.block.InterdimensionalPhaseGateFrameBlock;
import net.melrenix.phasegate.block.entity.InterdimensionalPhaseGateFrameBlockEntity;
import net.melrenix.phasegate.init.PhasegateModBlocks;
import net.melrenix.phasegate.init.PhasegateModItems;

class FrameBlockTest extends HostTestBase {
   /**
    * A plain block that reports a water source as its fluid, so placing a frame into it counts as
    * placing it in water.
    */
   static final Block WATER = new Block(BlockBehaviour.Properties.of()) {
      @Override
      public FluidState getFluidState(BlockState state) {
         return Fluids.WATER.getSource(false);
      }
   };
   final InterdimensionalPhaseGateFrameBlock frame = (InterdimensionalPhaseGateFrameBlock) PhasegateModBlocks.INTERDIMENSIONAL_PHASE_GATE_FRAME.get();
   final ServerPlayer player = playerAt(overworld, 0.5, 64, 3.5);

   /**
    * Places through the item, as a player would, so the block's own placement logic picks the
    * state; returns whatever ended up at pos.
    */
   BlockState place(ItemStack frameItem, BlockPos pos) {
      use(player, frameItem, pos);
      return overworld.getBlockState(pos);
   }

   @Test
   void bothFramesFaceThePlacerAndWaterlogOnlyInWater() {
      // With yaw 90 the player looks west, and both frames take the opposite direction, EAST, as
      // their facing.
      player.setYRot(90); // looking west
      BlockPos wet = new BlockPos(4, 64, 0);
      overworld.setBlock(wet, WATER.defaultBlockState(), 3);
      for (var item : List.of(PhasegateModItems.PHASE_GATE_FRAME, PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME)) {
         BlockState dry = place(new ItemStack(item.get()), gate);
         assertEquals(Direction.EAST, dry.getValue(FACING));
         assertFalse(dry.getValue(GATE_ACTIVE));
         assertFalse(dry.getValue(WATERLOGGED));
         assertTrue(dry.getFluidState().isEmpty());
         // A dry frame blocks no light, while a waterlogged one blocks 1 and emits light level 10.
         assertEquals(0, frame.getLightBlock(dry, overworld, gate));
         BlockState waterlogged = place(new ItemStack(item.get()), wet);
         assertTrue(waterlogged.getValue(WATERLOGGED));
         assertSame(Fluids.WATER, waterlogged.getFluidState().getType());
         assertEquals(1, frame.getLightBlock(waterlogged, overworld, wet));
         assertEquals(10, waterlogged.getLightEmission());
         // Refills wet with water so the next item is also placed in water.
         overworld.setBlock(wet, WATER.defaultBlockState(), 3);
      }
   }

   /**
    * Tests a point in block-local coordinates against the shape's boxes. AABB.contains is
    * half-open at the top, so a point at exactly 2.0 would miss, which is why the top check uses
    * 1.99.
    */
   static boolean solidAt(List<AABB> boxes, double x, double y, double z) {
      return boxes.stream().anyMatch(box -> box.contains(x, y, z));
   }

   @Test
   void sixteenShapesTwoBlocksHighWithThePaneOnlyWhenActive() {
      List<BlockState> states = frame.getStateDefinition().getPossibleStates();
      // With four facings, 4 × 2 GATE_ACTIVE values × 2 WATERLOGGED values = 16 states.
      assertEquals(16, states.size());
      for (BlockState state : states) {
         List<AABB> boxes = frame.getShape(state, overworld, gate, null).toAabbs();
         // A frame facing north or south has a nonzero Z step and spans along X. Its side post is
         // then solid at x 0.05, while z 0.05 at mid-height is open.
         boolean spansX = state.getValue(FACING).getStepZ() != 0;
         // The centre at height 1.5 is solid exactly when the gate is active, so the pane between
         // the posts exists only then. The message supplier prints the failing state.
         assertEquals(state.getValue(GATE_ACTIVE), solidAt(boxes, 0.5, 1.5, 0.5), state::toString);
         assertTrue(solidAt(boxes, spansX ? 0.05 : 0.5, 1.5, spansX ? 0.5 : 0.05));
         assertTrue(solidAt(boxes, 0.5, 1.99, 0.5));
         assertFalse(solidAt(boxes, spansX ? 0.5 : 0.05, 1.5, spansX ? 0.05 : 0.5));
      }
      // The default state's visual shape has no boxes, unlike getShape above.
      assertTrue(frame.getVisualShape(frame.defaultBlockState(), overworld, gate, null).toAabbs().isEmpty());
   }

   @Test
   void rotateAndMirrorTurnTheFacing() {
      BlockState north = frame.defaultBlockState();
      // Clockwise rotation takes NORTH to EAST. FRONT_BACK mirrors east and west, so EAST becomes
      // WEST, while LEFT_RIGHT mirrors north and south, so EAST stays and NORTH becomes SOUTH.
      BlockState east = frame.rotate(north, Rotation.CLOCKWISE_90);
      assertEquals(Direction.EAST, east.getValue(FACING));
      assertEquals(Direction.WEST, frame.mirror(east, Mirror.FRONT_BACK).getValue(FACING));
      assertEquals(Direction.EAST, frame.mirror(east, Mirror.LEFT_RIGHT).getValue(FACING));
      assertEquals(Direction.SOUTH, frame.mirror(north, Mirror.LEFT_RIGHT).getValue(FACING));
   }

   @Test
   void aChangeNextToAWaterloggedFrameSchedulesAWaterTick() {
      BlockPos wet = new BlockPos(4, 64, 0);
      overworld.setBlock(wet, WATER.defaultBlockState(), 3);
      place(new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()), wet);
      place(new ItemStack(PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME.get()), gate);
      // Placing stone above each frame sends it a neighbour update. Only the waterlogged frame at
      // wet schedules a fluid tick, so fluidTicks lists wet alone.
      overworld.setBlock(wet.relative(Direction.UP), STONE.defaultBlockState(), 3);
      overworld.setBlock(gate.relative(Direction.UP), STONE.defaultBlockState(), 3);
      assertEquals(List.of(wet), overworld.fluidTicks);
   }

   @Test
   void contentsStayOnAStateChangeDropWhenBrokenAndDriveComparators() {
      BlockState state = place(new ItemStack(PhasegateModItems.PHASE_GATE_FRAME.get()), gate);
      InterdimensionalPhaseGateFrameBlockEntity container = overworld.getBlockEntity(gate);
      // An empty container gives signal 0.
      assertEquals(0, frame.getAnalogOutputSignal(state, overworld, gate));
      ItemStack powder = new ItemStack(PhasegateModItems.EMERALD_POWDER.get(), 64);
      container.setItem(0, powder);
      // For a 64-size stack in one of nine slots, the vanilla container formula gives 1 + floor(14
      // × 1/9) = 2.
      assertEquals(2, frame.getAnalogOutputSignal(state, overworld, gate));
      // Turning the gate on keeps the same block entity and drops nothing, so a state change does
      // not count as removal.
      overworld.setBlock(gate, state.setValue(GATE_ACTIVE, true), 3);
      assertSame(container, overworld.getBlockEntity(gate));
      assertTrue(overworld.drops.isEmpty());
      // Replacing the frame with air drops the slot contents and removes the block entity.
      overworld.setBlock(gate, Blocks.AIR.defaultBlockState(), 3);
      assertEquals(List.of(powder), overworld.drops);
      assertNull(overworld.getBlockEntity(gate));
   }
}
