/*
 * Holds the "doCriticalStrikes" rule key from GameRules.func_223595_a with func_223568_b(true);
 * the field is set at class initialisation, at the latest when the element scan constructs it,
 * sort id 18.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class DoCriticalStrikesGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("doCriticalStrikes",
			GameRules.BooleanValue.func_223568_b(true));

	public DoCriticalStrikesGameRule(RuleControlModElements instance) {
		super(instance, 18);
	}
}
