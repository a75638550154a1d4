/*
 * Reports whether the world's GR_randomTickSpeed is at least 1e6 or at most -100000. For integers,
 * that is seven or more decimal characters including a minus sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed7CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed7CharProcedure(RuleControlModElements instance) {
		super(instance, 152);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// The check answers false for an absent or null world, logging only the absent case.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed7Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 1000000 and -100000 give true, while 999999 and -99999 give false.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 1e6 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -100000)) {
			return true;
		}
		return false;
	}
}
