/*
 * Writes a position and a dimension label into an item stack's custom data, spending one point of
 * durability per use. The x, y and z arguments become "cord_x", "cord_y" and "cord_z". The
 * dimension label comes from the entity's current level. The label is one of "Surface", "Nether",
 * "End" or "None", the same strings the gate-entry procedure compares against. A stack whose
 * damage value is exactly 8 is refused with a message and left untouched. Otherwise the caller
 * gets a confirmation message and a sound.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AdvancedCoordinateStoreProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      // A null entity makes the whole call a no-op, because the dimension and messages depend on
      // it.
      if (entity != null) {
         // Damage 8 marks an empty charge. For example, a stack at 7 proceeds and is raised to 8
         // on the server, and its next use is refused.
         if (itemstack.getDamageValue() == 8) {
            if (entity instanceof Player player) {
               if (!player.level().isClientSide()) {
                  player.displayClientMessage(Component.literal("§cNo power. Recharge the device."), true);
               }
            }
         } else {
            if (world instanceof ServerLevel serverLevel) {
               // Durability is only spent on a server level. No player is passed, and the break
               // callback does nothing.
               itemstack.hurtAndBreak(1, serverLevel, null, (e) -> {
               });
            }

            // Each key is written in its own update, which keeps any other tags already in the
            // stack's custom data. Doubles keep fractional positions such as 10.5 exactly.
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
               tag.putDouble("cord_x", x);
            });
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
               tag.putDouble("cord_y", y);
            });
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
               tag.putDouble("cord_z", z);
            });
            // The dimension is read from the entity's level, not from the world argument. For
            // example, an entity in the Nether yields "Nether", and any non-vanilla dimension
            // yields "None".
            if (entity.level().dimension() == Level.OVERWORLD) {
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
                  tag.putString("dim_type", "Surface");
               });
            } else if (entity.level().dimension() == Level.NETHER) {
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
                  tag.putString("dim_type", "Nether");
               });
            } else if (entity.level().dimension() == Level.END) {
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
                  tag.putString("dim_type", "End");
               });
            } else {
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
                  tag.putString("dim_type", "None");
               });
            }

            if (entity instanceof Player player) {
               if (!player.level().isClientSide()) {
                  // The true flag shows the message above the hotbar instead of in chat.
                  player.displayClientMessage(Component.literal("§aCoordinates successfully inscribed!"), true);
               }
            }

            if (world instanceof Level level) {
               if (!level.isClientSide()) {
                  // On the server, a null player lets every nearby client hear the sound,
                  // including the user's. On the client, only that client plays it. Volume is 0.6
                  // and pitch is 2.0 on both sides.
                  level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.NEUTRAL, 0.6F, 2.0F);
               } else {
                  level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.NEUTRAL, 0.6F, 2.0F, false);
               }
            }

         }
      }
   }
}
