/*
 * Holds the "showWorldTime" rule key from GameRules.func_223595_a with func_223568_b(false); its
 * sort id 1 puts it first among the elements when they are initialised.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class ShowWorldTimeGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("showWorldTime",
			GameRules.BooleanValue.func_223568_b(false));

	public ShowWorldTimeGameRule(RuleControlModElements instance) {
		super(instance, 1);
	}
}
