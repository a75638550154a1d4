/*
 * Holds the "disableZombieSieges" rule key, built by GameRules.func_223595_a with
 * func_223568_b(false); class initialisation creates it, at the latest when the scan constructs
 * this element (sort id 8).
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class DisableZombieSiegesGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("disableZombieSieges",
			GameRules.BooleanValue.func_223568_b(false));

	public DisableZombieSiegesGameRule(RuleControlModElements instance) {
		super(instance, 8);
	}
}
