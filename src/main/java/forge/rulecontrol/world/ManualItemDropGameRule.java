/*
 * Holds the "manualItemDrop" rule key, built by GameRules.func_223595_a with func_223568_b(true);
 * class initialisation creates it, at the latest when the scan constructs this element (sort id
 * 16).
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class ManualItemDropGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("manualItemDrop",
			GameRules.BooleanValue.func_223568_b(true));

	public ManualItemDropGameRule(RuleControlModElements instance) {
		super(instance, 16);
	}
}
