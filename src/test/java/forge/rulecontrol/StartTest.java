/*
 * Checks one start of the mod from end to end. The element list comes out complete and in sort-id
 * order, and every world holds the mod's game rules at their defaults. The world-tick procedures
 * are on the event bus, so one posted tick fills the world's map variables.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forge.rulecontrol.procedures.GRWorldTickPlayerRulesProcedure;
import forge.rulecontrol.world.EnablePvpGameRule;
import forge.rulecontrol.world.ShowCoordinatesGameRule;

import org.junit.jupiter.api.Test;

import net.minecraft.world.GameRules;

class StartTest {
	@Test
	void constructingTheModCreatesEveryTaggedElementRegistersRulesAndHandlers() {
		TestHost host = new TestHost();
		// The host's constructor has already run start(), so this call returns the same cached mod
		// and does not build a second one.
		RuleControlMod mod = TestHost.start();
		// 19 rules, 2 overlays and every procedure; sorted by sort id.
		assertEquals(135, mod.elements.elements.size());
		assertTrue(mod.elements.elements.stream().anyMatch(e -> e instanceof GRWorldTickPlayerRulesProcedure));
		// Compares each pair of neighbours, so an element placed before one with a lower sort id
		// fails, while equal ids may sit in either order.
		for (int i = 1; i < mod.elements.elements.size(); i++)
			assertTrue(mod.elements.elements.get(i - 1).sortid <= mod.elements.elements.get(i).sortid);
		// The mod's own rules are held by every world, at their defaults.
		assertEquals(false, host.world.func_82736_K().func_223586_b(ShowCoordinatesGameRule.gamerule));
		assertEquals(true, host.world.func_82736_K().func_223586_b(EnablePvpGameRule.gamerule));
		assertEquals(3, host.world.func_82736_K().func_223592_c(GameRules.field_223610_m));
		// A world tick on the bus reaches the world-tick procedures.
		host.tick();
		assertTrue(host.vars().GR_enablePvp);
		assertEquals(3, host.vars().GR_randomTickSpeed);
	}
}
