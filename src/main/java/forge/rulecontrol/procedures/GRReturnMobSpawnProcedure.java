/*
 * Returns the world's mob spawning flag, read from its map variables, as a boolean condition. If
 * the dependencies carry no world it returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMobSpawnProcedure extends RuleControlModElements.ModElement {
	public GRReturnMobSpawnProcedure(RuleControlModElements instance) {
		super(instance, 58);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A null value and an absent key both end in false. Only the absent key logs a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMobSpawn!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		return ((RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning) == true);
	}
}
