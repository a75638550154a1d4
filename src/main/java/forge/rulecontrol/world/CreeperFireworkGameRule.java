/*
 * Holds the "creeperFirework" rule key from GameRules.func_223595_a with func_223568_b(false); the
 * field is set at class initialisation, at the latest when the element scan constructs it, sort id
 * 5.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class CreeperFireworkGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("creeperFirework",
			GameRules.BooleanValue.func_223568_b(false));

	public CreeperFireworkGameRule(RuleControlModElements instance) {
		super(instance, 5);
	}
}
