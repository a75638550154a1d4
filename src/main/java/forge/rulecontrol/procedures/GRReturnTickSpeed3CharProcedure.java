/*
 * Reports whether the world's GR_randomTickSpeed is at least 100 or at most -10. For integers,
 * that is three or more decimal characters, minus sign included.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed3CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed3CharProcedure(RuleControlModElements instance) {
		super(instance, 143);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// The check answers false for an absent or null world entry. Only the absent case is
		// logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed3Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 100 and -10 give true, while 99 and -9 give false. A value passing here also
		// passes the 2Char tick test.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 100 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -10)) {
			return true;
		}
		return false;
	}
}
