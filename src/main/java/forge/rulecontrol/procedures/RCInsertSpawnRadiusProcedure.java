/*
 * Checks the number typed into a GUI text field and, when it passes, sets a spawn-radius gamerule
 * on the server through a command, reporting it to the player as spawnRadius. executeProcedure
 * takes its entity, GUI state map and world from a dependency map. It looks up the field
 * text:GameRuleSpawnRadius again for every test and runs one else-if chain: no digit, too large,
 * unchanged from the stored radius, accepted, and a final reject. Each of these branches sends a
 * chat message to a server-side player and clears the field, while empty text skips the chain
 * entirely. The stored radius is read from RuleControlModVariables.MapVariables and is never
 * written here.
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
public class RCInsertSpawnRadiusProcedure extends RuleControlModElements.ModElement {
	/**
	 * Passes the element container and the fixed number 180 to the ModElement base. Instances keep
	 * no state, since all the work happens in the static method.
	 */
	public RCInsertSpawnRadiusProcedure(RuleControlModElements instance) {
		super(instance, 180);
	}

	/**
	 * Entry point driven by the dependency map. It returns nothing and acts only through side
	 * effects on the player's chat, the text field, the log and the server's gamerules.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each of the three dependencies is required. A missing key logs a warning, while a key
		// that is present but mapped to null returns silently; either way nothing else runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCInsertSpawnRadius!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCInsertSpawnRadius!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCInsertSpawnRadius!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The GUI state map is keyed by widget name, and only the entry text:GameRuleSpawnRadius
		// is read, cast to a TextFieldWidget.
		HashMap guistate = (HashMap) dependencies.get("guistate");
		IWorld world = (IWorld) dependencies.get("world");
		// Holds the parsed number only inside the accepting branch and stays 0 on every other
		// path.
		double gameruleValue = 0;
		// A missing widget reads as an empty string, so empty text, whether typed or absent, sends
		// no message and clears nothing. Whitespace alone, such as a single space, is not empty
		// and lands in the no-digit branch.
		if (!(new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().equals(""))) {
			// The input contains no digit at all
			if (!((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0")))))))))))) {
				// Messages go only to a PlayerEntity and only when its world's field_72995_K flag
				// is false, so a call where that flag is true still clears the field but sends no
				// chat.
				if ((((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K)))
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				{
					// Every rejecting branch clears the field, so the next entry starts blank.
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						_tf.func_146180_a("");
				}
			} else if ((new Object() {
				// Surrounding whitespace is trimmed before parsing. Text that contains a digit but
				// does not parse, such as "12a", converts to NaN, fails every check below and is
				// rejected at the end.
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) >= 2000000000)) {
				// Reached for text that parses to 2000000000 or more, for example "3000000000" or
				// "2e9", which Double.parseDouble reads as 2.0E9.
				if ((((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K)))
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!"), (false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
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
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) == (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius))) {
				if ((((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K)))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!"),
							(false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						_tf.func_146180_a("");
				}
			} else if ((((new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) <= 2000000000) && ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("1")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("2")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("3")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("4")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("5")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("6")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("7")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("8")) || ((new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("9")) || (new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("0"))))))))))) && (new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return Double.NaN;
				}
			}.convert(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText()) != (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius))))) {
				// Parses the text once more into the value to apply; for example " 150 " trims to
				// 150.0 and "1e3" parses to 1000.0.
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
						TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
						if (_tf != null)
							return _tf.func_146179_b();
						return "";
					}
				}.getText()));
				// Runs only when the world from func_201672_e has field_72995_K false and a
				// non-null server. The command source has permission level 4 and an empty name.
				// The value is cast to int for %d, so "150.9" applies 150; anything below
				// 2000000000 fits, since the int maximum is 2147483647.
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null) {
					world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4, "",
									new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
							String.format("gamerule %s %d", GameRules.field_223614_q.toString(),
									(int) gameruleValue));
				}
				if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null) {
					world.func_201672_e().func_73046_m().func_195571_aL()
							.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4,
									"", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
									String.format("gamerule %s %d", GameRules.field_223614_q.toString(),
									(int) gameruleValue));
				}
				// Reports in chat the truncated value that the command applied.
				if ((((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K))) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7a"
							+ "spawnRadius" + " \u00A76changed to \u00A79" + new DecimalFormat("##").format((int) gameruleValue)
							+ "" + "\u00A76!"), (false));
				}
				// Logs at info level with the entity's toString and the same truncated number as
				// the chat. DecimalFormat("##") has no grouping separator, so 1500000 prints as
				// 1500000.
				RuleControlMod.LOGGER.info("[RC] Player " + entity + "" + " changed gamerule " + "spawnRadius" + " to "
						+ new DecimalFormat("##").format((int) gameruleValue) + "" + "!");
				{
					// A successful change clears the field too, so every branch of the chain ends
					// with an empty input.
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						_tf.func_146180_a("");
				}
				gameruleValue = 0;
			} else {
				// Only text with a digit that does not parse, such as "12a", gets here.
				if ((((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K)))
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				{
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:GameRuleSpawnRadius");
					if (_tf != null)
						_tf.func_146180_a("");
				}
			}
		}
	}
}
