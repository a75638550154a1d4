/*
 * Holds the "saplingGrowth" rule key from GameRules.func_223595_a with func_223568_b(true),
 * created at class initialisation, at the latest when the scan constructs this element, sort id
 * 19.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class SaplingGrowthGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("saplingGrowth",
			GameRules.BooleanValue.func_223568_b(true));

	public SaplingGrowthGameRule(RuleControlModElements instance) {
		super(instance, 19);
	}
}
