/*
 * Toggles the mod rule TamingGameRule.gamerule in the world passed under the "world" key. The
 * static executeProcedure writes true when the rule reads false and false when it reads true, and
 * touches no other rule.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.TamingGameRule;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCToggleTamingProcedure extends RuleControlModElements.ModElement {
	public RCToggleTamingProcedure(RuleControlModElements instance) {
		super(instance, 268);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged as a failed dependency; a key holding null ends the call without
		// logging.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCToggleTaming!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		if (!world.func_201672_e().func_82736_K().func_223586_b(TamingGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(TamingGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
		} else if (world.func_201672_e().func_82736_K().func_223586_b(TamingGameRule.gamerule)) {
			// This runs only after a true reading and writes false.
			world.func_201672_e().func_82736_K().func_223585_a(TamingGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
		}
	}
}
