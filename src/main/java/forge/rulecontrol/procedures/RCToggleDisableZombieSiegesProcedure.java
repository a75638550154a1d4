/*
 * Toggles the custom boolean rule DisableZombieSiegesGameRule.gamerule for the world in the
 * "world" dependency. Each call reads the stored value and writes its opposite back through the
 * world's rule set, so consecutive calls alternate. When the map has no usable world, nothing is
 * read or written.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.DisableZombieSiegesGameRule;

import java.util.Map;

import net.minecraft.world.IWorld;

/**
 * Each call flips DisableZombieSiegesGameRule.gamerule, which must be a boolean rule because its
 * value is set as a BooleanValue.
 */
@RuleControlModElements.ModElement.Tag
public class RCToggleDisableZombieSiegesProcedure extends RuleControlModElements.ModElement {
	public RCToggleDisableZombieSiegesProcedure(RuleControlModElements instance) {
		super(instance, 276);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Both a null value and an absent key end the call here. The absent key is the only one of
		// the two that also writes a warning to RuleControlMod.LOGGER.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCToggleDisableZombieSieges!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// If the read gives false, this branch writes true. If it gives true, the else-if re-reads
		// it and writes false, so each call changes the rule exactly once.
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableZombieSiegesGameRule.gamerule) != true) {
			world.func_201672_e().func_82736_K().func_223585_a(DisableZombieSiegesGameRule.gamerule).func_223570_a(true, world.func_201672_e().func_73046_m());
			;
		} else if (world.func_201672_e().func_82736_K().func_223586_b(DisableZombieSiegesGameRule.gamerule) == true) {
			world.func_201672_e().func_82736_K().func_223585_a(DisableZombieSiegesGameRule.gamerule).func_223570_a(false, world.func_201672_e().func_73046_m());
			;
		}
	}
}
