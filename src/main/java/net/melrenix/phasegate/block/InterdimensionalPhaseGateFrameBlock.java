/*
 * Defines a two-block-tall, waterloggable frame block that faces one of four horizontal directions
 * and carries a block entity. Each state's outline is built once, from FACING and GATE_ACTIVE,
 * into a map that getShape reads. Any entity that entityInside reports is passed to
 * AdvancedPhaseGateEnterProcedure with the block's integer coordinates. The block entity acts as
 * the menu provider and receives forwarded block events. Its container contents set the comparator
 * signal and are dropped when the block is replaced by a different block.
 */
package net.melrenix.phasegate.block;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.melrenix.phasegate.block.entity.InterdimensionalPhaseGateFrameBlockEntity;
import net.melrenix.phasegate.procedures.AdvancedPhaseGateEnterProcedure;

/**
 * Implements SimpleWaterloggedBlock for water handling and EntityBlock so the level creates the
 * frame's block entity through newBlockEntity.
 */
public class InterdimensionalPhaseGateFrameBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
   /**
    * FACING, WATERLOGGED and GATE_ACTIVE are assigned in the static block at the end of the class.
    * This happens before any instance exists, so the constructor and createBlockStateDefinition
    * can use them.
    */
   public static final DirectionProperty FACING;
   public static final BooleanProperty WATERLOGGED;
   public static final BooleanProperty GATE_ACTIVE;
   /**
    * This map is filled just after the Block super constructor returns, when stateDefinition
    * already holds every combination. That is 4 facings x 2 GATE_ACTIVE x 2 WATERLOGGED = 16
    * states, and WATERLOGGED does not change the shape.
    */
   private final ImmutableMap<BlockState, VoxelShape> shapes = this.makeShapes();

   /**
    * The block has hardness 12, blast resistance 1200 and light level 10 in every state.
    * PushReaction.BLOCK stops pistons from moving it, and it never conducts redstone.
    */
   public InterdimensionalPhaseGateFrameBlock() {
      super(BlockBehaviour.Properties.of()
              .mapColor(MapColor.COLOR_PURPLE)
              .sound(SoundType.METAL)
              .strength(12f, 1200f)
              .lightLevel((s) -> 10)
              .noOcclusion()
              .pushReaction(PushReaction.BLOCK)
              .hasPostProcess((bs, br, bp) -> true)
              .emissiveRendering((bs, br, bp) -> true)
              .isRedstoneConductor((bs, br, bp) ->
                      false
              )
              .instrument(NoteBlockInstrument.IRON_XYLOPHONE));
      // The default state is facing north, inactive and dry. getStateForPlacement overrides all
      // three values when a player places the block.
      this.registerDefaultState(this.stateDefinition.any()
              .setValue(FACING, Direction.NORTH)
              .setValue(GATE_ACTIVE, false)
              .setValue(WATERLOGGED, false));
   }

   /**
    * Box coordinates are in pixels, with 16 pixels per block, so heights reaching 32 span two
    * blocks. Each frame is a bottom bar (y 0 to 1), a top bar (y 31 to 32) and two posts 2 pixels
    * wide, all 3 pixels thick and centred at 6.5 to 9.5. For example, NORTH puts the posts at x 0
    * to 2 and 14 to 16, with depth z 6.5 to 9.5.
    */
   private ImmutableMap<BlockState, VoxelShape> makeShapes() {
      return this.getShapeForEachState((state) -> {
         // When active, the shape adds a 1-pixel pane (7.5 to 8.5) that fills the whole opening
         // between the bars and posts.
         if (state.getValue(GATE_ACTIVE)) {
            VoxelShape shape;
            switch (state.getValue(FACING)) {
               case NORTH -> {
                  shape = Shapes
                          .or(
                                  Block.box(0, 31, 6.5, 16, 32, 9.5), new VoxelShape[]{
                                  Block.box(0, 0, 6.5, 16, 1, 9.5),
                                  Block.box(14, 0, 6.5, 16, 32, 9.5),
                                  Block.box(0, 0, 6.5, 2, 32, 9.5),
                                  Block.box(0, 0, 7.5, 16, 32, 8.5)});
               }
               // EAST and WEST use the NORTH geometry with x and z swapped, so the frame spans z 0
               // to 16 and is thin along x.
               case EAST -> {
                  shape = Shapes
                          .or(
                                  Block.box(6.5, 31, 0, 9.5, 32, 16), new VoxelShape[]{
                                  Block.box(6.5, 0, 0, 9.5, 1, 16),
                                  Block.box(6.5, 0, 14, 9.5, 32, 16),
                                  Block.box(6.5, 0, 0, 9.5, 32, 2),
                                  Block.box(7.5, 0, 0, 8.5, 32, 16)});
               }
               case WEST -> {
                  shape = Shapes
                          .or(
                                  Block.box(6.5, 31, 0, 9.5, 32, 16), new VoxelShape[]{
                                  Block.box(6.5, 0, 0, 9.5, 1, 16),
                                  Block.box(6.5, 0, 0, 9.5, 32, 2),
                                  Block.box(6.5, 0, 14, 9.5, 32, 16),
                                  Block.box(7.5, 0, 0, 8.5, 32, 16)});
               }
               // The default branch covers SOUTH and yields the same union as NORTH, listing the
               // posts in a different order.
               default -> {
                  shape = Shapes
                          .or(
                                  Block.box(0, 31, 6.5, 16, 32, 9.5), new VoxelShape[]{
                                  Block.box(0, 0, 6.5, 16, 1, 9.5),
                                  Block.box(0, 0, 6.5, 2, 32, 9.5),
                                  Block.box(14, 0, 6.5, 16, 32, 9.5),
                                  Block.box(0, 0, 7.5, 16, 32, 8.5)});
               }
            }
            return shape;
         } else {
            VoxelShape shape;
            switch (state.getValue(FACING)) {
               case NORTH -> {
                  shape = Shapes
                          .or(
                                  Block.box(0, 31, 6.5, 16, 32, 9.5), new VoxelShape[]{
                                  Block.box(0, 0, 6.5, 16, 1, 9.5),
                                  Block.box(14, 0, 6.5, 16, 32, 9.5),
                                  Block.box(0, 0, 6.5, 2, 32, 9.5)});
               }
               case EAST -> {
                  shape = Shapes
                          .or(
                                  Block.box(6.5, 31, 0, 9.5, 32, 16), new VoxelShape[]{
                                  Block.box(6.5, 0, 0, 9.5, 1, 16),
                                  Block.box(6.5, 0, 14, 9.5, 32, 16),
                                  Block.box(6.5, 0, 0, 9.5, 32, 2)
                          }
                  );
               }
               case WEST -> {
                  shape = Shapes
                          .or(
                                  Block.box(6.5, 31, 0, 9.5, 32, 16), new VoxelShape[]{
                                  Block.box(6.5, 0, 0, 9.5, 1, 16),
                                  Block.box(6.5, 0, 0, 9.5, 32, 2),
                                  Block.box(6.5, 0, 14, 9.5, 32, 16)
                          }
                  );
               }
               default -> {
                  shape = Shapes
                          .or(
                                  Block.box(0, 31, 6.5, 16, 32, 9.5), new VoxelShape[]{
                                  Block.box(0, 0, 6.5, 16, 1, 9.5),
                                  Block.box(0, 0, 6.5, 2, 32, 9.5),
                                  Block.box(14, 0, 6.5, 16, 32, 9.5)
                          }
                  );
               }
            }
            return shape;
         }
      });
   }

   @Override
   public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // Returns the shape cached in the map for this state, so no shape is built per call.
      return this.shapes.get(state);
   }

   /**
    * Returns true for every state and position.
    */
   public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
      return true;
   }

   public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
      // The fluid state is empty only while WATERLOGGED is false (see getFluidState). A dry frame
      // lets skylight through, and a waterlogged one does not.
      return state.getFluidState().isEmpty();
   }

   public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
      // Blocks no light when dry and 1 level when waterlogged, following the same fluid test.
      return this.propagatesSkylightDown(state, worldIn, pos) ? 0 : 1;
   }

   @Override
   public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // Returns an empty visual shape for every state, separate from the outline returned by
      // getShape.
      return Shapes.empty();
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      super.createBlockStateDefinition(builder);
      builder.add(FACING, GATE_ACTIVE, WATERLOGGED);
   }

   public BlockState getStateForPlacement(BlockPlaceContext context) {
      // Returns null when the base placement is rejected, instead of calling setValue on a null
      // state.
      BlockState blockstate = super.getStateForPlacement(context);
      if (blockstate == null) {
         return null;
      } else {
         // Fluids.WATER is the source fluid, so only a source block at the clicked spot waterlogs
         // the frame. Flowing water has a different type and leaves it dry.
         boolean isWater = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
         // Using the opposite of the player's horizontal direction makes the frame face the
         // placer. For example, a player looking north places a frame facing south.
         return blockstate.setValue(FACING, context.getHorizontalDirection().getOpposite())
                 .setValue(GATE_ACTIVE, false)
                 .setValue(WATERLOGGED, isWater);
      }
   }

   public BlockState rotate(BlockState state, Rotation rot) {
      // Only FACING turns. For example, CLOCKWISE_90 changes NORTH to EAST.
      return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
   }

   public BlockState mirror(BlockState state, Mirror mirrorIn) {
      // Mirroring is done as a rotation chosen from the facing. FRONT_BACK turns an EAST frame 180
      // degrees to WEST and leaves a NORTH frame unchanged.
      return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
   }

   public FluidState getFluidState(BlockState state) {
      // A waterlogged frame reports a still water source (not falling), and this result drives the
      // skylight and light checks above.
      return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
   }

   public BlockState updateShape(
           BlockState state,
           Direction facing,
           BlockState facingState,
           LevelAccessor world,
           BlockPos currentPos,
           BlockPos facingPos
   ) {
      if (state.getValue(WATERLOGGED)) {
         // Scheduling a water tick whenever a neighbour changes lets the contained water spread or
         // update as normal water would.
         world.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
      }

      return super.updateShape(state, facing, facingState, world, currentPos, facingPos);
   }

   public PathType getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
      // Mobs path around the frame in every state, whether or not the gate is active.
      return PathType.BLOCKED;
   }

   public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
      // The base handling runs first, and then the procedure receives the block's integer
      // coordinates with the entity.
      super.entityInside(blockstate, world, pos, entity);
      AdvancedPhaseGateEnterProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
   }

   public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
      // Returns the block entity when it implements MenuProvider, and null otherwise, including
      // when no block entity exists.
      return worldIn.getBlockEntity(pos) instanceof MenuProvider _mp ? _mp : null;
   }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new InterdimensionalPhaseGateFrameBlockEntity(pos, state);
   }

   public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
      // The base result is discarded. The answer comes from the block entity, or false when the
      // position has none.
      super.triggerEvent(state, world, pos, eventID, eventParam);
      BlockEntity blockentity = world.getBlockEntity(pos);
      return blockentity != null ? blockentity.triggerEvent(eventID, eventParam) : false;
   }

   public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newBlockState, boolean isMoving) {
      // Later steps run only when the block is replaced by a different block. A same-block state
      // change, such as toggling GATE_ACTIVE, skips the item drops and super.onRemove, which keeps
      // the block entity and its contents.
      if (state.getBlock() != newBlockState.getBlock()) {
         BlockEntity tileentity = world.getBlockEntity(pos);
         if (tileentity instanceof InterdimensionalPhaseGateFrameBlockEntity) {
            Containers.dropContents(world, pos, (InterdimensionalPhaseGateFrameBlockEntity)tileentity);
            // After the items drop, neighbouring comparators are notified because the container
            // output has changed.
            world.updateNeighbourForOutputSignal(pos, this);
         }

         super.onRemove(state, world, pos, newBlockState, isMoving);
      }
   }

   public boolean hasAnalogOutputSignal(BlockState state) {
      // Every state reports an analog output, so comparators read getAnalogOutputSignal.
      return true;
   }

   public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos) {
      BlockEntity tileentity = world.getBlockEntity(pos);
      // Derives a signal from the block entity's container contents, and returns 0 when the
      // position holds no block entity of this type.
      return tileentity instanceof InterdimensionalPhaseGateFrameBlockEntity
              ? AbstractContainerMenu.getRedstoneSignalFromContainer((InterdimensionalPhaseGateFrameBlockEntity)tileentity)
              : 0;
   }

   static {
      // Reuses the standard horizontal facing and waterlogged properties. GATE_ACTIVE is the only
      // property this block creates itself.
      FACING = HorizontalDirectionalBlock.FACING;
      WATERLOGGED = BlockStateProperties.WATERLOGGED;
      GATE_ACTIVE = BooleanProperty.create("gate_active");
   }
}
