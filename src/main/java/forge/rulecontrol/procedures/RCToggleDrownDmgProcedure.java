/*
 * Flips the boolean game rule GameRules.field_226679_A_ for the world given under "world". The
 * value read through func_223586_b picks the branch, and that branch writes its opposite. A
 * missing or null world entry returns before any read.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCToggleDrownDmgProcedure extends RuleControlModElements.ModElement {
	public RCToggleDrownDmgProcedure(RuleControlModElements instance) {
		super(instance, 95);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCToggleDrownDmg!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: a rule reading false becomes true on this call and false on the next, with the
		// else-if handling each true reading.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226679_A_) != true) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226679_A_).func_223570_a(true, world.func_201672_e().func_73046_m());
			;
		} else if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226679_A_) == true) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226679_A_).func_223570_a(false, world.func_201672_e().func_73046_m());
			;
		}
	}
}
