/*
 * Holds the "enableChat" rule key from GameRules.func_223595_a with func_223568_b(true), created
 * at class initialisation, at the latest when the scan constructs this element, sort id 14.
 */
package forge.rulecontrol.world;

import forge.rulecontrol.RuleControlModElements;

import net.minecraft.world.GameRules;

@RuleControlModElements.ModElement.Tag
public class EnableChatGameRule extends RuleControlModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_223595_a("enableChat",
			GameRules.BooleanValue.func_223568_b(true));

	public EnableChatGameRule(RuleControlModElements instance) {
		super(instance, 14);
	}
}
