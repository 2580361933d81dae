/*
 * Runs when an entity is inside a gate block whose "gate_active" property is true. It reads the
 * destination from the gate's block entity persistent data: a "dim_type" label and "cord_x",
 * "cord_y" and "cord_z". The entity's "player_dim" variable is refreshed first. Work is then
 * queued with a delay of 2, and inside it another with a delay of 1, so the gate and the entity
 * are read again after both waits. If the label differs from the entity's dimension, a server
 * player is moved to the named vanilla dimension at their current position. Then the entity is
 * placed at the stored coordinates in whatever level it now occupies.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.melrenix.phasegate.PhasegateMod;
import net.melrenix.phasegate.network.PhasegateModVariables;

public class AdvancedPhaseGateEnterProcedure {
   /**
    * Coordinates are the gate block's position and are turned into a block position on every
    * lookup. A null entity does nothing.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {

         // The property is found by name, so a block without a boolean "gate_active" property gets
         // null here, fails the instanceof check, and nothing happens.
         if (getPropertyByName( world.getBlockState(BlockPos.containing(x, y, z)), "gate_active") instanceof BooleanProperty _bp
                 && world.getBlockState(BlockPos.containing(x, y, z)).getValue(_bp)) {

            // Updates the entity's "player_dim" so the comparison in the delayed task sees its
            // current dimension.
            PlayerDimensionLocProcedure.execute(entity);
            // "None" is the label stored for dimensions other than the three vanilla ones, and
            // such gates go to the refusal message below.
            if (!getBlockNBTString(world, BlockPos.containing(x, y, z), "dim_type").equals("None")) {
               PhasegateMod.queueServerWork(2, () -> {
                  GPODisplayTimeProcedure.execute(world, entity);
                  PhasegateMod.queueServerWork(1, () -> {
                     // A gate broken during the delay cancels the trip.
                     if (world.getBlockEntity(BlockPos.containing(x, y, z)) == null) return;
                     // Same dimension as the stored label: only the travel sound plays, at the
                     // stored coordinates. Control then falls through to the coordinate teleport
                     // at the end.
                     if (getBlockNBTString(world, BlockPos.containing(x, y, z), "dim_type").equals((entity.getData(PhasegateModVariables.PLAYER_VARIABLES)).player_dim)) {
                        if (world instanceof Level _level) {
                           if (!_level.isClientSide()) {
                              // A null player lets every nearby client hear the sound, the
                              // entering player included.
                              _level.playSound(null, BlockPos.containing(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_x"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_y"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_z")), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.portal.travel")), SoundSource.BLOCKS, 0.4F, 1.0F);
                           } else {
                              _level.playLocalSound(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_x"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_y"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_z"), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.portal.travel")), SoundSource.BLOCKS, 0.4F, 1.0F, false);
                           }
                        }
                     } else {
                        ResourceKey<Level> destinationType;
                        if (getBlockNBTString(world, BlockPos.containing(x, y, z), "dim_type").equals("Surface")) {
                           // Only server players change dimension. Other entities skip this branch
                           // and are moved within their current level by the final teleport.
                           if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
                              
                              //Target dimension
                              destinationType = Level.OVERWORLD;
                              
                              // Returning here exits the queued task, so the final coordinate
                              // teleport is also skipped.
                              if (_player.level().dimension() == destinationType) return;
                              ServerLevel nextLevel = _player.server.getLevel(destinationType);
                              if (nextLevel != null) {
                                 _player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0.0F));
                                 // The player keeps their x, y, z and rotation in the new level.
                                 // The exact target position is applied by the final teleport.
                                 _player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
                                 // After the level change the client is sent the player's
                                 // abilities and every active effect again. The same packet
                                 // sequence is repeated in each dimension branch.
                                 _player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));

                                 for(MobEffectInstance effect : _player.getActiveEffects()) {
                                    _player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
                                 }

                                 _player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
                              }
                           }
                        } else if (getBlockNBTString(world, BlockPos.containing(x, y, z), "dim_type").equals("Nether")) {
                           if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {

                              //Target dimension
                              destinationType = Level.NETHER;
                              
                              if (_player.level().dimension() == destinationType) return;
                              ServerLevel nextLevel = _player.server.getLevel(destinationType);
                              if (nextLevel != null) {
                                 _player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0.0F));
                                 _player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
                                 _player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));

                                 for(MobEffectInstance effect : _player.getActiveEffects()) {
                                    _player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
                                 }

                                 _player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
                              }
                           }
                        } else if (getBlockNBTString(world, BlockPos.containing(x, y, z), "dim_type").equals("End")) {
                           if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {

                              //Target dimension
                              destinationType = Level.END;
                              
                              if (_player.level().dimension() == destinationType) return;
                              ServerLevel nextLevel = _player.server.getLevel(destinationType);
                              if (nextLevel != null) {
                                 _player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0.0F));
                                 _player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
                                 _player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));

                                 for(MobEffectInstance effect : _player.getActiveEffects()) {
                                    _player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
                                 }

                                 _player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
                              }
                           }
                        } else if (entity instanceof Player player) {
                           if (!player.level().isClientSide()) {
                              player.displayClientMessage(Component.literal("§cUnknown error!"), false);
                           }
                        }
                     }

                     // Moves the entity within its current level. The block entity is known to
                     // exist at this point. A missing coordinate key reads as 0.0, because
                     // getDouble returns that for absent tags.
                     entity.teleportTo(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_x"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_y"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_z"));
                     if (entity instanceof ServerPlayer _serverPlayer) {
                        // Server players also have the position sent through their connection,
                        // with their current yaw and pitch, so the client matches the server.
                        _serverPlayer.connection.teleport(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_x"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_y"), getBlockNBTNumber(world, BlockPos.containing(x, y, z), "cord_z"), entity.getYRot(), entity.getXRot());
                     }

                  });
               });
            } else if (entity instanceof Player player) {
               if (!player.level().isClientSide()) {
                  player.displayClientMessage(Component.literal("§cUnknown dimension, unable to teleport!"), true);
               }
            }
         }

      }
   }

   /**
    * Returns the first property on the state whose name matches exactly, or null when the state
    * has none.
    */
   private static Property<?> getPropertyByName(BlockState state, String name) {
      return state.getProperties().stream().filter(property -> property.getName().equals(name)).findFirst().orElse(null);
   }
   
   /**
    * Returns "" when there is no block entity. A missing key also yields "", because getString
    * returns that for absent tags.
    */
   private static String getBlockNBTString(LevelAccessor level, BlockPos pos, String tag) {
      BlockEntity blockEntity = level.getBlockEntity(pos);
      if (blockEntity != null)
         return blockEntity.getPersistentData().getString(tag);
      return "";
   }
   
   /**
    * Returns -1 when there is no block entity. A present block entity without the key gives 0.0
    * instead.
    */
   private static double getBlockNBTNumber(LevelAccessor level, BlockPos pos, String tag) {
      BlockEntity blockEntity = level.getBlockEntity(pos);
      if (blockEntity != null)
         return blockEntity.getPersistentData().getDouble(tag);
      return -1;
   }
}
