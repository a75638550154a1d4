/*
 * Restores player rules page 1, but only when at least one of five rules is off its reset value.
 * Three booleans go to false, GameRules.field_223606_i goes to true, and the integer
 * GameRules.field_223614_q goes to 10. The booleans are written directly, while the integer is set
 * by running a gamerule command through the server's command manager. The chat message sits in the
 * same branch, so a call on a world already at these values changes nothing and says nothing.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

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
public class RCRestoreDefaultPlayerP1Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultPlayerP1Procedure(RuleControlModElements instance) {
		super(instance, 185);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultPlayerP1!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultPlayerP1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The || chain stops at the first mismatch. For example, if all booleans are at their
		// reset values and field_223614_q is 5, only the last test fires, and the whole reset
		// runs, rewriting the unchanged rules too.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226683_z_) == (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223618_u) == (true) || world
						.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223600_c) == (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223606_i) != (true) || world
						.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223614_q) != (10)) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226683_z_)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223618_u)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223600_c)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223606_i)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			// The command needs a server, so it runs only when field_72995_K is false and the
			// server is non-null. Otherwise the booleans are still written but the integer keeps
			// its value.
			if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null) {
				// The source has permission level 4, no entity, and empty name and display text.
				// The key's toString() text becomes the rule-name argument, so the command reads
				// "gamerule <that text> 10".
				world.func_201672_e().func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4,
										"", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
										String.format("gamerule %s %d", GameRules.field_223614_q.toString(), 10));
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a791 \u00a76of \u00a7aPlayer Rules \u00a76restored to default values!"),
						(false));
			}
		}
	}
}
