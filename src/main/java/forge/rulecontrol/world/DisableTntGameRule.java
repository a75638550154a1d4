/*
 * Holds the "disableTnt" rule key from GameRules.func_223595_a with func_223568_b(false), set at
 * class initialisation, at the latest when the element scan constructs it, sort id 3.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class DisableTntGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("disableTnt",
			GameRules.BooleanValue.func_223568_b(false));

	public DisableTntGameRule(RuleControlModElements instance) {
		super(instance, 3);
	}
}
