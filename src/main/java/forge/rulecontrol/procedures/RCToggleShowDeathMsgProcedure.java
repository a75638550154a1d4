/*
 * Flips the boolean game rule GameRules.field_223609_l in the world given under the "world" key.
 * The static executeProcedure needs that key to hold an IWorld, then reads the rule and writes the
 * other value.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCToggleShowDeathMsgProcedure extends RuleControlModElements.ModElement {
	public RCToggleShowDeathMsgProcedure(RuleControlModElements instance) {
		super(instance, 94);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCToggleShowDeathMsg!");
			return;
		}
		// A value of any other type fails this cast with a ClassCastException before the rule is
		// read.
		IWorld world = (IWorld) dependencies.get("world");
		if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223609_l)) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223609_l)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
		} else if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223609_l)) {
			// This runs only when the rule read true, and it writes false.
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223609_l)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
		}
	}
}
