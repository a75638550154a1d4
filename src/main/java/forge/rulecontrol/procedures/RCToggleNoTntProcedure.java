/*
 * Toggles the mod rule DisableTntGameRule.gamerule and keeps it from being switched on alongside
 * TntExplodesGameRule.gamerule. Turning it on also turns the other rule off if that one is true,
 * while turning it off leaves the other rule alone. RCToggleTntExplodesProcedure does the same in
 * reverse, so switching either rule on clears its partner.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCToggleNoTntProcedure extends RuleControlModElements.ModElement {
	public RCToggleNoTntProcedure(RuleControlModElements instance) {
		super(instance, 122);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCToggleNoTnt!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		if (!world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(DisableTntGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			// For example, DisableTnt false with TntExplodes true ends as DisableTnt true with
			// TntExplodes false; if TntExplodes was already false, nothing more is written.
			if (world.func_201672_e().func_82736_K().func_223586_b(TntExplodesGameRule.gamerule))
				world.func_201672_e().func_82736_K().func_223585_a(TntExplodesGameRule.gamerule)
						.func_223570_a(false, world.func_201672_e().func_73046_m());
		} else if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(DisableTntGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
		}
	}
}
