// Stand-in of Minecraft's Block (host): a block with its state definition and the hooks the host calls.
package net.minecraft.world.level.block;

import java.util.function.*;

import com.google.common.collect.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
   protected final StateDefinition<Block, BlockState> stateDefinition;
   private BlockState defaultBlockState;

   public Block(Properties properties) {
      super(properties);
      StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
      createBlockStateDefinition(builder);
      stateDefinition = builder.create(BlockState::new);
      registerDefaultState(stateDefinition.any());
   }

   /** A box in sixteenths of a block. */
   public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      return Shapes.box(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
   }

   protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }

   public final BlockState defaultBlockState() { return defaultBlockState; }

   public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

   protected ImmutableMap<BlockState, VoxelShape> getShapeForEachState(Function<BlockState, VoxelShape> shaper) {
      return stateDefinition.getPossibleStates().stream().collect(ImmutableMap.toImmutableMap(Function.identity(), shaper));
   }

   public Item asItem() { return Item.BY_BLOCK.get(this); }

   public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

   public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return Shapes.box(0, 0, 0, 1, 1, 1);
   }

   /**
    * This stub falls back to getShape, unlike Minecraft, which uses the collision shape, and that
    * shape is empty for blocks without collision.
    */
   public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      return getShape(state, level, pos, context);
   }

   public FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

   public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
      return state;
   }

   public BlockState rotate(BlockState state, Rotation rotation) { return state; }

   public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
   }

   public boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

   /**
    * Empty in this stub, unlike Minecraft, whose default removes the block entity at pos when the
    * block there is replaced by a different block.
    */
   public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
   }
}
