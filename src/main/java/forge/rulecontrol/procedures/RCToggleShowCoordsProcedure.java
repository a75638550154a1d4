/*
 * Toggles the mod rule ShowCoordinatesGameRule.gamerule in the world held under the "world" key.
 * The static executeProcedure reads the current boolean and stores its opposite, so repeated calls
 * alternate between true and false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.ShowCoordinatesGameRule;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCToggleShowCoordsProcedure extends RuleControlModElements.ModElement {
	public RCToggleShowCoordsProcedure(RuleControlModElements instance) {
		super(instance, 120);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// The null check covers both an absent key and a present key with a null value, but only
		// the absent case is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCToggleShowCoords!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// A false reading selects this branch, which writes true.
		if (!world.func_201672_e().func_82736_K().func_223586_b(ShowCoordinatesGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(ShowCoordinatesGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
		} else if (world.func_201672_e().func_82736_K().func_223586_b(ShowCoordinatesGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(ShowCoordinatesGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
		}
	}
}
