package net.melrenix.phasegate.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Hands the coordinates inscribed on the item to the gate at x, y, z and turns the gate on.
 */
public class PhaseGateLoadProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack) {
      BlockPos pos = BlockPos.containing(x, y, z);
      BlockState state = world.getBlockState(pos);
      BlockEntity blockEntity = world.getBlockEntity(pos);
      CustomData data = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
      // Only a block with a boolean gate_active and a block entity takes an inscribed item; an
      // uninscribed one changes nothing.
      if (state.getBlock().getStateDefinition().getProperty("gate_active") instanceof BooleanProperty gateActive
              && blockEntity != null && data.contains("cord_x")) {
         CompoundTag tag = data.copyTag();
         blockEntity.getPersistentData().putDouble("cord_x", tag.getDouble("cord_x"));
         blockEntity.getPersistentData().putDouble("cord_y", tag.getDouble("cord_y"));
         blockEntity.getPersistentData().putDouble("cord_z", tag.getDouble("cord_z"));
         blockEntity.getPersistentData().putString("dim_type", tag.getString("dim_type"));
         world.setBlock(pos, state.setValue(gateActive, true), 3);
      }
   }
}
