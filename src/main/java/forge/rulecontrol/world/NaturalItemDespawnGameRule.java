/*
 * Holds the rule key named "itemDespawn", not after the class, from GameRules.func_223595_a with
 * func_223568_b(true); class initialisation creates it, at the latest at the scan (sort id 17).
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class NaturalItemDespawnGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("itemDespawn",
			GameRules.BooleanValue.func_223568_b(true));

	public NaturalItemDespawnGameRule(RuleControlModElements instance) {
		super(instance, 17);
	}
}
