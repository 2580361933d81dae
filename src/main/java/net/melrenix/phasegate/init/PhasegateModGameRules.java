/*
 * Registers the mod's boolean game rules through a deferred register under the "phasegate"
 * namespace; each rule is built lazily by a supplier and read through its returned holder.
 */
package net.melrenix.phasegate.init;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRuleType;
import net.minecraft.world.level.gamerules.GameRuleTypeVisitor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PhasegateModGameRules {

	/**
	 * Must stay above the rule fields, since static fields initialize in textual order and
	 * registerBoolean would otherwise call register on null.
	 */
	public static final DeferredRegister<GameRule<?>> REGISTRY = DeferredRegister.create(Registries.GAME_RULE,
			"phasegate");

	public static DeferredHolder<GameRule<?>, GameRule<Boolean>> UNSTABLE_CRYSTAL_EXPLODES = registerBoolean(
			"unstable_crystal_explodes", GameRuleCategory.MISC, true);

	private static DeferredHolder<GameRule<?>, GameRule<Boolean>> registerBoolean(String registryname,
			GameRuleCategory gamerulecategory, boolean defaultValue) {
		// The supplier's integer form maps true to 1 and false to 0; an empty flag set gates
		// nothing.
		return REGISTRY.register(registryname,
				() -> new GameRule<Boolean>(gamerulecategory, GameRuleType.BOOL,
						BoolArgumentType.bool(), GameRuleTypeVisitor::visitBoolean, Codec.BOOL,
						booleanValue -> booleanValue ? 1 : 0, defaultValue, FeatureFlagSet.of()));
	}
}
