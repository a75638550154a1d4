/*
 * Restores player rules page 2 when any of five boolean rules is off its reset value: four vanilla
 * rules should be true and the mod's DisableHungerGameRule should be false. All five are then
 * written directly through the world's rule set, and a server-side player is told page 2 was
 * restored. When every value already matches, nothing is written and no message is sent.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.DisableHungerGameRule;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultPlayerP2Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultPlayerP2Procedure(RuleControlModElements instance) {
		super(instance, 186);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// The dependency checks run before any cast, so a value of the wrong type under either key
		// gets past them and throws ClassCastException at the casts below.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultPlayerP2!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultPlayerP2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The tests differ to match the targets: != true is used for the four rules reset to true,
		// and == true for the hunger rule reset to false. For example, hunger set to true with the
		// other four true makes only the last test true.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223609_l) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226679_A_) != (true) || world
						.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226680_B_) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226681_C_) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(DisableHungerGameRule.gamerule) == (true)) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223609_l)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226679_A_)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226680_B_)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226681_C_)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(DisableHungerGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			// The message sits inside the branch, so it follows an actual rewrite rather than
			// every call.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a792 \u00a76of \u00a7aPlayer Rules \u00a76restored to default values!"),
						(false));
			}
		}
	}
}
