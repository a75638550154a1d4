/*
 * Puts three boolean game rules back to fixed values: GameRules.field_223611_n and field_223608_k
 * become true, and field_223612_o becomes false. It then tells the triggering player.
 * executeProcedure reads an entity and a world from the dependency map and checks both before
 * touching any rule. The rules are written only when at least one of them differs from those
 * values, so a call on rules that already hold them changes nothing and sends no message.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultTechnicalP4Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultTechnicalP4Procedure(RuleControlModElements instance) {
		super(instance, 287);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but maps to null returns silently. Only an absent key is also
		// logged, and in both cases no rule is touched.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultTechnicalP4!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultTechnicalP4!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		//are not default
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223611_n) != true
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223608_k) != true
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223612_o) != false) {
			// Once the guard passes, all three rules are written, including any that already held
			// their target value.
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223611_n).func_223570_a(true, world.func_201672_e().func_73046_m());
			;
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223608_k).func_223570_a(true, world.func_201672_e().func_73046_m());
			;
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223612_o).func_223570_a(false, world.func_201672_e().func_73046_m());
			;
			// The message goes only to a PlayerEntity whose field_70170_p.field_72995_K flag is
			// false. Any other entity still gets the rule change, just without a message.
			if ((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						(("\u00A7e[\u00A7cRC\u00A7e] \u00A76Page \u00A794" + " \u00A76of \u00A7aTechnical Rules") + " \u00A76restored to default values!")),
						(false));
			}
		}
	}
}
