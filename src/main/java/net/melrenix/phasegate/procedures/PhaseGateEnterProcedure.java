/*
 * Handles an entity entering a phase gate block at (x, y, z). The gate's block entity stores
 * destination coordinates as the doubles cord_x, cord_y and cord_z in its persistent data. Each
 * use reads them again, with −1 per axis when there is no block entity. If the gate block's
 * boolean gate_active property is true and the destination passes the occupancy test, particles
 * burst at the destination. After a queued delay of 2, the PO display chain starts. After a
 * further delay of 1, the entity is moved, with slow falling if the block under the destination is
 * air and a teleport sound at both ends. A blocked destination only sends players a message.
 */
package net.melrenix.phasegate.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.melrenix.phasegate.PhasegateMod;

public class PhaseGateEnterProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The property is found by scanning the block state's properties for the name gate_active.
		// A block without it gives null, the instanceof test fails, and the whole method does
		// nothing.
		if ((new Object() {
			private Property<?> getPropertyByName(BlockState state, String name) {
				for (Property<?> property : state.getProperties()) {
					if (property.getName().equals(name)) {
						return property;
					}
				}
				return null;
			}
		}.getPropertyByName(world.getBlockState(BlockPos.containing(x, y, z)), "gate_active") instanceof BooleanProperty _getBP1
				&& world.getBlockState(BlockPos.containing(x, y, z)).getValue(_getBP1)) == true) {
			// Because && binds tighter than ||, this reads as (destination block not in
			// phasegate:tag and the block above not in it) or (both blocks are air).
			// BlockPos.containing floors each double: a stored cord_y of 64.7 tests blocks 64 and
			// 65. Without a block entity, every axis becomes −1.
			if (!world.getBlockState(BlockPos
					.containing(
							(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_x")
									: -1),
							(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_y")
									: -1),
							(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_z")
									: -1))).is(BlockTags.create(ResourceLocation.parse("phasegate:tag")))
					&& !world.getBlockState(BlockPos
							.containing(
									(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
											? _ent.getPersistentData().getDouble("cord_x")
											: -1),
									(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
											? _ent.getPersistentData().getDouble("cord_y")
											: -1) + 1,
									(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
											? _ent.getPersistentData().getDouble("cord_z")
											: -1))).is(BlockTags.create(ResourceLocation.parse("phasegate:tag")))
					|| world.getBlockState(BlockPos.containing(
							(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_x")
									: -1),
							(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_y")
									: -1),
							(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_z")
									: -1))).getBlock() == Blocks.AIR
							&& world.getBlockState(BlockPos
									.containing(
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_x")
													: -1),
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_y")
													: -1) + 1,
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_z")
													: -1)))
									.getBlock() == Blocks.AIR) {
				// Runs the particle command from a source placed at the exact destination, at
				// permission level 4 with output suppressed. The ~ ~1 ~ position puts the 100
				// portal particles one block above it. This only happens on a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.getServer()
							.getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3((world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
											? _ent.getPersistentData().getDouble("cord_x")
											: -1),
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_y")
													: -1),
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_z")
													: -1)),
									Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"particle minecraft:portal ~ ~1 ~ 0.05 0.05 0.05 1 100 force");
				// A second burst at the same spot: 50 dripping_obsidian_tear particles, spread
				// 0.25, 0.5, 0.25, with speed 0.
				if (world instanceof ServerLevel _level)
					_level.getServer()
							.getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3((world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
											? _ent.getPersistentData().getDouble("cord_x")
											: -1),
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_y")
													: -1),
											(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
													? _ent.getPersistentData().getDouble("cord_z")
													: -1)),
									Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"particle minecraft:dripping_obsidian_tear ~ ~1 ~ 0.25 0.5 0.25 0 50 force");
				// The display chain starts after a delay of 2, and the teleport is queued a
				// further 1 after that. So po_display_1 is already set when the entity moves.
				PhasegateMod.queueServerWork(2, () -> {
					PODisplayTimeProcedure.execute(world, entity);
					// From here on, the coordinates are read again. If the gate's block entity is
					// gone by now, the trip is cancelled. The occupancy test above is not repeated.
					PhasegateMod.queueServerWork(1, () -> {
						if (world.getBlockEntity(BlockPos.containing(x, y, z)) == null)
							return;
						// The block under the destination, at floored cord_y − 1, is checked. If
						// it is air, a living entity on the server gets Slow Falling II for 300
						// ticks, non-ambient with particles shown. The check runs before the move,
						// so it sees the destination as it is at that moment.
						if (world.getBlockState(BlockPos.containing(
								(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
										? _ent.getPersistentData().getDouble("cord_x")
										: -1),
								(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
										? _ent.getPersistentData().getDouble("cord_y")
										: -1) - 1,
								(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
										? _ent.getPersistentData().getDouble("cord_z")
										: -1)))
								.getBlock() == Blocks.AIR && entity instanceof LivingEntity _livingEntity
								&& !_livingEntity.level().isClientSide()) {
							_livingEntity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 300, 1, false, true));
						}
						{
							// The stored doubles are used unfloored here, so a cord_x of 10.5 puts
							// the entity at 10.5, while the block checks above use block 10.
							double _x = (world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_x")
									: -1);
							double _y = (world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_y")
									: -1);
							double _z = (world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
									? _ent.getPersistentData().getDouble("cord_z")
									: -1);
							entity.teleportTo(_x, _y, _z);
							// Server players also get the same position through their connection,
							// keeping their current yaw and pitch.
							if (entity instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(_x, _y, _z, entity.getYRot(), entity.getXRot());
						}
						// The first sound plays at the gate position. On the server, the null
						// player argument lets nearby players hear it, the moved entity included;
						// a client level plays it locally instead.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("phasegate:gate_teleport")), SoundSource.NEUTRAL, 0.4f,
										1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("phasegate:gate_teleport")),
										SoundSource.NEUTRAL, 0.4f, 1, false);
							}
						}
						// The second copy of the sound plays at the destination coordinates, read
						// again from the block entity, at the same volume of 0.4 and pitch of 1.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null,
										BlockPos.containing(
												(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
														? _ent.getPersistentData().getDouble("cord_x")
														: -1),
												(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
														? _ent.getPersistentData().getDouble("cord_y")
														: -1),
												(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
														? _ent.getPersistentData().getDouble("cord_z")
														: -1)),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("phasegate:gate_teleport")), SoundSource.NEUTRAL, 0.4f,
										1);
							} else {
								_level.playLocalSound(
										(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
												? _ent.getPersistentData().getDouble("cord_x")
												: -1),
										(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
												? _ent.getPersistentData().getDouble("cord_y")
												: -1),
										(world.getBlockEntity(BlockPos.containing(x, y, z)) instanceof BlockEntity _ent
												? _ent.getPersistentData().getDouble("cord_z")
												: -1),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("phasegate:gate_teleport")), SoundSource.NEUTRAL, 0.4f,
										1, false);
							}
						}
					});
				});
			} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// When the occupancy test fails, only a player on the server gets this action-bar
				// message; other entities are left where they are with no feedback.
				_player.displayClientMessage(Component.literal("\u00A7cThe teleportation location is occupied!"), true);
			}
		}
	}
}
