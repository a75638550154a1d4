/*
 * Checks a number typed into a GUI text field and, when it passes, sets a game rule on the server
 * by dispatching a gamerule command. Callers pass a map holding the entity, the GUI state map and
 * the world. executeProcedure validates these, then reads the widget stored under
 * "text:GameRuleCommandChainLength" afresh for every test. The text goes through a chain of
 * branches: no digit, too large, equal to the value kept in RuleControlModVariables, accepted,
 * otherwise unparseable. Every branch hands the player a message and empties the field, and only
 * the accepted branch runs the command and logs; empty text does nothing at all.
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

/**
 * Mod element whose only behaviour is the static executeProcedure; the constructor just passes the
 * container and the number 181 to the ModElement base.
 */
@RuleControlModElements.ModElement.Tag
public class RCInsertMaxCmdChainProcedure extends RuleControlModElements.ModElement {
	public RCInsertMaxCmdChainProcedure(RuleControlModElements instance) {
		super(instance, 181);
	}

	/**
	 * Reads everything it needs from the dependencies map and keeps no state between calls, so
	 * every call starts again from the widget's current text.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning before returning, while a key present with a null value
		// returns silently; either way nothing else runs, so all three entries must be non-null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCInsertMaxCmdChain!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCInsertMaxCmdChain!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCInsertMaxCmdChain!");
			return;
		}
		// These casts assume the map holds an Entity, a HashMap and an IWorld; any other type
		// throws ClassCastException here, before any check on the text.
		Entity entity = (Entity) dependencies.get("entity");
		double gameruleValue = 0;
		HashMap guistate = (HashMap) dependencies.get("guistate");
		IWorld world = (IWorld) dependencies.get("world");
		// Each anonymous getText object looks the widget up again in guistate and yields "" when
		// it is missing, so a missing widget behaves like empty input and the method ends without
		// any message.
		if (!(new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText()).equals("")) {
			// First branch: text containing none of the ten digits, such as "abc" or a lone space,
			// is rejected before any parsing is tried.
			if ((!new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9") && !new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0"))) {
				// Messages go only to a PlayerEntity whose field_70170_p.field_72995_K is false;
				// any other entity gets none, but the field is still emptied just below.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b((new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!")), (false));
				{
					// Every branch ends by passing an empty string to func_146180_a, so neither
					// rejected nor applied text stays in the widget for the next call.
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						_tf.func_146180_a(("".replaceAll("\\s+", "")));
				}
			} else if ((new Object() {
				// convert trims and parses the text as a double, returning NaN on any exception;
				// every comparison with NaN is false, so text like "1a" skips the next three
				// branches and reaches the last else.
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) >= 2000000000) {
				// Reached when the parsed number is 2000000000 or more; "2000000000" itself stops
				// here, so the later <= test in effect only passes values below it, all of which
				// fit the int cast.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b((new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!")),
							(false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						_tf.func_146180_a(("".replaceAll("\\s+", "")));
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
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) == (RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength)) {
				// The comparison is with GR_maxCommandChainLength from the world's map variables,
				// which this method never writes, so the check is only as current as whatever else
				// updates it; typing 500 while it holds 500 ends here.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b((new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!")), (false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						_tf.func_146180_a(("".replaceAll("\\s+", "")));
				}
			} else if (((new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) <= 2000000000 && ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("1") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("2") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("3") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("4") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("5") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("6") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("7") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("8") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("9") || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()).contains("0")) && (new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText())) != (RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength))) {
				// The text is parsed once more and held in gameruleValue; the (int) casts below
				// truncate toward zero, so "1.7" sends 1, "1e3" sends 1000 and "-5" stays -5.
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
						TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
						if (_tf != null)
							return _tf.func_146179_b();
						return "";
					}
				}.getText()));
				// Runs only when func_201672_e gives a world whose field_72995_K is false and
				// whose func_73046_m is non-null. The source uses level argument 4, position 0,0,0
				// and an empty name, and the command text is "gamerule", the toString of
				// GameRules.field_223619_v, then the int value.
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vec3d(0, 0, 0), Vec2f.field_189974_a,
									(ServerWorld) world.func_201672_e(), 4, "", new StringTextComponent(""),
									world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223619_v.toString(), (int) gameruleValue));
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vec3d(0, 0, 0), Vec2f.field_189974_a,
									(ServerWorld) world.func_201672_e(), 4, "", new StringTextComponent(""),
									world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223619_v.toString(), (int) gameruleValue));
				// DecimalFormat("##") prints the int with no grouping and no decimals, so 1500
				// shows as "1500" and -5 as "-5"; the number matches what was sent in the command.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b(
									(new StringTextComponent(
											"\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7amaxCommandChainLength \u00A76changed to \u00A79"
													+ new DecimalFormat("##").format(((int) gameruleValue)) + "" + "\u00A76!")),
									(false));
				// The log line concatenates the entity object itself, so it shows that object's
				// toString rather than a separate name, followed by the same formatted value.
				RuleControlMod.LOGGER.info(
						"[RC] Player " + entity + "" + " changed gamerule maxCommandChainLength to "
								+ new DecimalFormat("##").format(((int) gameruleValue)) + "" + "!");
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						_tf.func_146180_a(("".replaceAll("\\s+", "")));
				}
				gameruleValue = 0;
			} else {
				// Only text with a digit that does not parse, such as "1a", gets here.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.field_72995_K)
					((PlayerEntity) entity)
							.func_146105_b((new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!")), (false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleCommandChainLength");
					if (_tf != null)
						_tf.func_146180_a(("".replaceAll("\\s+", "")));
				}
			}
		}
	}
}
