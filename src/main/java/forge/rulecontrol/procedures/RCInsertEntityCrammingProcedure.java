/*
 * Reads the maxEntityCramming text field, validates it as a number and, if it is accepted, sets
 * the gamerule by running a gamerule command on the server. An empty field does nothing. Otherwise
 * the branches run in order: no digit anywhere, a value at or above 2000000000, a value equal to
 * the stored GR_maxEntityCramming, and finally the accepting case, with anything left over
 * rejected as non-numeric. Every branch that messages the player also resets the field. The text
 * is re-read from guistate for each test through identical anonymous getText helpers and parsed by
 * identical convert helpers that return NaN on failure.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.widget.TextFieldWidget;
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
public class RCInsertEntityCrammingProcedure extends RuleControlModElements.ModElement {
	public RCInsertEntityCrammingProcedure(RuleControlModElements instance) {
		super(instance, 182);
	}

	/**
	 * Entity, guistate and world must each be present and non-null. An absent key logs a warning,
	 * while a null value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCInsertEntityCramming!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCInsertEntityCramming!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCInsertEntityCramming!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		IWorld world = (IWorld) dependencies.get("world");
		// This holds the parsed number only inside the accepting branch, where it is reset to 0
		// after use. The other branches never read it.
		double gameruleValue = 0;
		// An empty field ends the procedure with no message. A missing widget does the same,
		// because getText also turns it into "".
		if (!(new Object() {
			// getText returns the func_146179_b result of the widget under
			// "text:GameRuleMaxEntityCramming", or "" when the map has no such widget. Every later
			// helper repeats the same lookup.
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().equals(""))) {
			// input without a single digit is rejected
			if (!((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0")))))))))))) {
				// Text such as "abc" or "-" lands here. "-5" or "x7" passes this test, because it
				// only asks whether some digit appears.
				if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("§e[§cRC§e] §cPlease specify a valid numeric value!"),
							(false));
				// On rejection nothing is executed. Only the message and the empty-string call to
				// func_146180_a happen, and that call is skipped when the widget is missing.
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
				if (_tf != null)
					_tf.func_146180_a("");
			} else if ((new Object() {
				// Unparsable text converts to NaN instead of throwing. For example, "a1" passes the
				// digit check because it contains 1, then converts to NaN, which fails every check
				// below and is rejected at the end. trim() lets " 24 " parse as 24, and
				// parseDouble also accepts forms such as "1e3", which gives 1000.
				double convert(String s) {
					try {
						// parseDouble also accepts a leading sign, so "-5" becomes -5.0. It is
						// below the cap, so the later branch accepts it unless it equals the
						// stored value.
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) >= 2000000000) {
				// The bound is inclusive, so 2000000000 itself is rejected here. 1999999999.9
				// passes and is later truncated to 1999999999.
				if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("§e[§cRC§e] §cPlease specify a value below 2000000000!"),
							(false));
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
				if (_tf != null)
					_tf.func_146180_a("");
			} else if ((new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) == RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming) {
				// Equality is tested on the parsed double, so "24", " 24 " and "24.0" all match a
				// stored 24. "24.5" does not match, and the accepting branch would then apply 24
				// after truncation.
				if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("§e[§cRC§e] §cPlease specify a new value!"), (false));
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
				if (_tf != null)
					_tf.func_146180_a("");
			} else if (((new Object() {
				// The accepting test repeats the cap, digit and inequality checks. Since the
				// branches above have already handled those cases, what decides this test is
				// whether the text parsed at all, because NaN fails the <= comparison.
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) <= 2000000000) && ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0"))))))))))) && ((new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) != RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming)) {
				// The text is parsed once more here. The value stays a double and is cast to int
				// only where it is formatted.
				gameruleValue = new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return Double.NaN;
					}
				}.convert(new Object() {
					public String getText() {
						TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
						if (_tf != null)
							return _tf.func_146179_b();
						return "";
					}
				}.getText());
				// This runs only when the world's field_72995_K flag is false and func_73046_m is
				// non-null. The command source has permission level 4, an empty name and no
				// entity. The command is built from the rule key's toString and the value
				// truncated toward zero, so 7.9 is sent as 7 and -3.5 as -3.
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a,
							(ServerWorld) world.func_201672_e(), 4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223616_s.toString(), (int) gameruleValue));
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a,
							(ServerWorld) world.func_201672_e(), 4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223616_s.toString(), (int) gameruleValue));
				// The message and the log show the truncated value that the command applied.
				if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("§e[§cRC§e] §6Gamerule §amaxEntityCramming §6changed to §9" + new DecimalFormat("##").format((int) gameruleValue) + ""
									+ "§6!"),
							(false));
				// DecimalFormat("##") applied to an int prints it with no grouping or decimals, so
				// 1999999999 stays "1999999999" and -3 prints as "-3".
				RuleControlMod.LOGGER.info("[RC] Player " + entity + "" + " changed gamerule maxEntityCramming to "
						+ new DecimalFormat("##").format((int) gameruleValue) + "" + "!");
				// The field is also reset on success, and gameruleValue is zeroed. This procedure
				// leaves GR_maxEntityCramming unchanged after applying a value.
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
				if (_tf != null)
					_tf.func_146180_a("");
				gameruleValue = 0;
			} else {
				// Only text with a digit that does not parse, such as "1a", gets here.
				if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("§e[§cRC§e] §cPlease specify a valid numeric value!"),
							(false));
				// The player sees the same message and field reset as in the no-digit branch.
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleMaxEntityCramming");
				if (_tf != null)
					_tf.func_146180_a("");
			}
		}
	}
}
