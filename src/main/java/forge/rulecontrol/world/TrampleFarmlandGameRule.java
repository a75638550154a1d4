/*
 * Holds the "trampleFarmland" rule key, built by GameRules.func_223595_a with func_223568_b(true);
 * class initialisation creates it, at the latest when the scan constructs this element (sort id
 * 11).
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class TrampleFarmlandGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("trampleFarmland",
			GameRules.BooleanValue.func_223568_b(true));

	public TrampleFarmlandGameRule(RuleControlModElements instance) {
		super(instance, 11);
	}
}
