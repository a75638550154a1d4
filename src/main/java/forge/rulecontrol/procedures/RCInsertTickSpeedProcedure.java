/*
 * Validates the number typed into the GUI text field stored under "text:GameRuleRandomTickSpeed"
 * and, when it passes, runs a server command that sets the randomTickSpeed gamerule. The one
 * static method takes its entity, GUI state map and world from a dependency map, then reads the
 * field text again for each check through small anonymous helpers. For non-empty text the checks
 * run in order: no digit at all, 2000000000 or more, equal to the value held in the world's map
 * variables, then acceptance. Each branch sets the field back to empty and, for a player on the
 * server side, sends a chat line.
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
public class RCInsertTickSpeedProcedure extends RuleControlModElements.ModElement {
	/**
	 * Passes the shared elements instance and the fixed number 183 to the parent; the class keeps
	 * no state of its own, and all work happens in the static method.
	 */
	public RCInsertTickSpeedProcedure(RuleControlModElements instance) {
		super(instance, 183);
	}

	/**
	 * Expects "entity" to be an Entity, "guistate" a HashMap of widgets keyed by string, and
	 * "world" an IWorld; a value of another type makes the casts below throw ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent logs a warning before returning, while a key that is present with a
		// null value returns silently; either way nothing else runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCInsertTickSpeed!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCInsertTickSpeed!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCInsertTickSpeed!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		IWorld world = (IWorld) dependencies.get("world");
		// Stays 0 unless the accepting branch parses the field into it.
		double gameruleValue = 0;
		// An empty field, or no widget under the key (read as ""), ends the procedure with no
		// message and leaves the field untouched.
		if (!new Object() {
			public String getText() {
				// Each helper looks the widget up again and returns its current text, or "" when
				// the map has no entry for the key.
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().equals("")) {
			// True only when the text contains none of the ten digits, so "abc", "-" or "." are
			// rejected here without any parse attempt.
			if (!new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0")) {
				// The chat line goes only to a PlayerEntity whose world is not client side; any
				// other entity gets no feedback, but the field is still emptied below.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				{
					// Emptying the field after a rejection means the bad input must be retyped
					// rather than edited.
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						_tf.func_146180_a("");
				}
			} else if (new Object() {
				// A parse failure returns NaN rather than throwing. So text with a digit that still
				// fails to parse, such as "1a", fails every check below and is rejected at the end.
				double convert(String s) {
					try {
						// The trim lets " 25 " parse as 25, and parseDouble also accepts forms
						// such as "1e3" (1000) or "-5".
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) >= 2000000000) {
				// The bound is inclusive here, so exactly 2000000000 is rejected; "1e10" parses to
				// 10000000000 and also lands here.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!"), (false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						_tf.func_146180_a("");
				}
			} else if (new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) == (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed)) {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!"), (false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						_tf.func_146180_a("");
				}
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
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) <= 2000000000) && ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0"))) && ((new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) != (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed))) {
				// Parses the field once more; this is the value used for the command, the chat
				// message and the log.
				gameruleValue = (new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return Double.NaN;
					}
				}.convert(new Object() {
					public String getText() {
						TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
						if (_tf != null)
							return _tf.func_146179_b();
						return "";
					}
				}.getText()));
				// Runs the command as a server-level source with permission level 4, which is
				// above what the gamerule command requires. It is skipped on the client and when
				// no server is attached. The (int) cast truncates toward zero: 12.9 is sent as 12,
				// and -3.5 as -3; the message and the log show the same truncated value.
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a,
							Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4, "", new StringTextComponent(""),
							world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223610_m.toString(), (int) gameruleValue));
				// Uses the same guard as the block above, so on the client side, or without a
				// server, neither command is issued, while the chat, log and field reset below
				// still run.
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null) {
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a,
							Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4, "", new StringTextComponent(""),
							world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223610_m.toString(), (int) gameruleValue));
				}
				// The player's chat confirmation is built from colour-coded segments, with the
				// truncated value inserted between them.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(

							"\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7arandomTickSpeed \u00A76changed to \u00A79"
									+ new DecimalFormat("##").format((int) gameruleValue) + "" + "\u00A76!"

					),

							(false));
				// The entity is printed through its toString; DecimalFormat("##") applied to an
				// int prints plain digits with no grouping or decimals, so 1500 gives "1500" and
				// -3 gives "-3".
				RuleControlMod.LOGGER
						.info("[RC] Player " + "" + entity + "" + " changed gamerule randomTickSpeed to " + new DecimalFormat("##").format((int) gameruleValue) + ""
								+ "!");
				{
					// Emptying the field after success leaves it ready for the next entry.
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						_tf.func_146180_a("");
				}
				// Resets the local value after the command, message and log have all used it.
				gameruleValue = 0;
			} else {
				// Only text with a digit that does not parse, such as "1a", gets here.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				{
					// Same reset as the other branches, so the unparseable text does not stay in
					// the field.
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleRandomTickSpeed");
					if (_tf != null)
						_tf.func_146180_a("");
				}
			}
		}
	}
}
