/*
 * Resets mob rules page 2 by writing true to GameRules.field_226682_y_ and to the mod's
 * TamingGameRule, and false to SlowBabyZombieGameRule, then reports to a server-side player. It
 * reads "entity" and "world" from the dependency map. Like page 1, it writes on every call that
 * passes the dependency checks rather than only when a value differs.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.SlowBabyZombieGameRule;
import forge.rulecontrol.world.TamingGameRule;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultMobP2Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultMobP2Procedure(RuleControlModElements instance) {
		super(instance, 190);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// This uses the same dependency contract as the other pages: an absent key warns, a null
		// value returns quietly, and either case leaves every rule untouched.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultMobP2!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultMobP2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226682_y_) == (true)) {
			// no job
		}
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226682_y_)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		// The two mod-defined rules are written through the same rule set as the vanilla one, so
		// they change in the world the caller passed in.
		world.func_201672_e().func_82736_K().func_223585_a(TamingGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		// False is the reset value here, making this the only write on the page that is not true.
		world.func_201672_e().func_82736_K().func_223585_a(SlowBabyZombieGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
			((PlayerEntity) entity).func_146105_b(new StringTextComponent(
					"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a792 \u00a76of \u00a7aMob Rules \u00a76restored to default values!"),
					(false));
		}
	}
}
