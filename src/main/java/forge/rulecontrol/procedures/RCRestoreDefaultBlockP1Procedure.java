/*
 * Restores five rules, three built-in and two custom, to fixed targets, but only when at least one
 * of them currently differs. The world comes from the dependency map. The four boolean rules are
 * read with func_223586_b and written with func_223570_a. The integer rule is read with
 * func_223592_c and written through a "gamerule" command, as RCRestoreDefaultAllStep2 does.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.CommandBlocksEnabledGameRule;
import forge.rulecontrol.world.TrampleFarmlandGameRule;

import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultBlockP1Procedure extends RuleControlModElements.ModElement {
	/**
	 * Passes the fixed number 188 to the superclass constructor.
	 */
	public RCRestoreDefaultBlockP1Procedure(RuleControlModElements instance) {
		super(instance, 188);
	}

	/**
	 * Same dependency handling as the other procedures: a missing key logs a warning, a null value
	 * returns silently, and entity is checked before world.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultBlockP1!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultBlockP1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Any one rule off target triggers a rewrite of all five. Example: with every boolean true
		// but field_223619_v reading 100, the test 100 != 65536 makes the condition true, so all
		// five are written and the message is sent. With every value already on target, nothing is
		// written and no message appears.
		if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223603_f)
				|| !world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223605_h)
				|| world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223619_v) != 65536
				|| !world.func_201672_e().func_82736_K().func_223586_b(CommandBlocksEnabledGameRule.gamerule)
				|| !world.func_201672_e().func_82736_K().func_223586_b(TrampleFarmlandGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223603_f)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223605_h)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			// If this command is skipped, the four boolean writes still happen and the message
			// below still says the page was restored.
			if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
				world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, new Vec2f(0, 0), (ServerWorld) world.func_201672_e(),
								4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
						("gamerule " + GameRules.field_223619_v.toString() + " " + 65536));
			world.func_201672_e().func_82736_K().func_223585_a(CommandBlocksEnabledGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(TrampleFarmlandGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("§e[§cRC§e] §6Page §91 §6of §aBlock Rules §6restored to default values!"), (false));
		}
	}
}
