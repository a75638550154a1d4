/*
 * Reports whether the world's GR_randomTickSpeed is at least 1e8 or at most -1e7. For integers,
 * that means nine or more decimal characters counting a minus sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed9CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed9CharProcedure(RuleControlModElements instance) {
		super(instance, 154);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// The check gives false if the world is absent or null. The warning appears only when the
		// key is absent.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed9Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 100000000 and -10000000 give true, while 99999999 and -9999999 give false.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 1e8 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -1e7)) {
			return true;
		}
		return false;
	}
}
