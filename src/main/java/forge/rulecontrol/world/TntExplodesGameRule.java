/*
 * Holds the "tntExplodes" rule key from GameRules.func_223595_a with func_223568_b(false), set at
 * class initialisation, at the latest when the element scan constructs it, sort id 4.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class TntExplodesGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("tntExplodes",
			GameRules.BooleanValue.func_223568_b(false));

	public TntExplodesGameRule(RuleControlModElements instance) {
		super(instance, 4);
	}
}
