/*
 * Checks the HUD overlay: which of the three selector options holds for each setting of the
 * coordinates and world-time rules, and what text the HELMET overlay event draws. host() sets both
 * rules, the player's position and the time, then ticks, because the overlay draws values stored
 * at the tick rather than live ones. draw() posts the render event on the Forge bus and returns
 * the text the font recorded.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption1Procedure;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption2Procedure;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption3Procedure;
import forge.rulecontrol.world.ShowCoordinatesGameRule;
import forge.rulecontrol.world.ShowWorldTimeGameRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

class OverlayTest {
	private static TestHost host(boolean coordinates, boolean time) {
		TestHost host = new TestHost();
		host.world.func_82736_K().func_223585_a(ShowCoordinatesGameRule.gamerule).func_223570_a(coordinates, host.server);
		host.world.func_82736_K().func_223585_a(ShowWorldTimeGameRule.gamerule).func_223570_a(time, host.server);
		// The fractional, negative z shows truncation toward zero: -3.9 is drawn as -3.
		host.player.func_70107_b(12.7, 64, -3.9);
		host.world.func_72877_b(6000);
		host.tick();
		return host;
	}

	private static List<String> draw(RenderGameOverlayEvent.ElementType type) {
		// The recorded list is shared between calls, so it is cleared before each post.
		List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
		drawn.clear();
		// The positions asserted below come from this 480 by 270 window.
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type, new MainWindow(480, 270)));
		return drawn;
	}

	@Test
	void selectorOptionsFollowTheCoordinatesAndWorldTimeRules() {
		// showCoordinates, showWorldTime, then the expected options 1, 2 and 3.
		boolean[][] table = {{false, false, false, false, false}, {true, false, true, false, false}, {false, true, false, true, false},
				{true, true, false, false, true}};
		// Option 1 holds for coordinates alone and option 2 for time alone. Option 3 replaces both
		// when both rules are on, and none holds when both are off.
		for (boolean[] row : table) {
			Map<String, Object> deps = ImmutableMap.of("world", host(row[0], row[1]).world);
			String combination = "coordinates " + row[0] + ", time " + row[1];
			assertEquals(row[2], GRReturnOverlaySelectorOption1Procedure.executeProcedure(deps), combination);
			assertEquals(row[3], GRReturnOverlaySelectorOption2Procedure.executeProcedure(deps), combination);
			assertEquals(row[4], GRReturnOverlaySelectorOption3Procedure.executeProcedure(deps), combination);
		}
	}

	@Test
	void coordinatesOverlayDrawsThePositionStoredByThePlayerTick() {
		TestHost host = host(true, false);
		// Only the HELMET element draws; posting ALL draws nothing.
		assertEquals(Collections.emptyList(), draw(RenderGameOverlayEvent.ElementType.ALL));
		assertEquals(Collections.singletonList("X:12, Y:64, Z:-3 at 338, 251"), draw(RenderGameOverlayEvent.ElementType.HELMET));
		host.player.func_70107_b(-40.5, 70, 8);
		// Moving the player without a tick leaves the old position on screen.
		assertEquals(Collections.singletonList("X:12, Y:64, Z:-3 at 338, 251"), draw(RenderGameOverlayEvent.ElementType.HELMET));
		host.tick();
		assertEquals(Collections.singletonList("X:-40, Y:70, Z:8 at 338, 251"), draw(RenderGameOverlayEvent.ElementType.HELMET));
	}

	@Test
	void worldTimeOverlayDrawsTheStoredTimeAndDaySection() {
		host(false, true);
		assertEquals(Collections.singletonList("6000 - Noon at 338, 251"), draw(RenderGameOverlayEvent.ElementType.HELMET));
	}

	@Test
	void combinedOverlayDrawsTheTimeRowAboveTheCoordinates() {
		host(true, true);
		// When both are shown, the time row is drawn at 242, 9 less than the coordinates row.
		assertEquals(Arrays.asList("X:12, Y:64, Z:-3 at 338, 251", "6000 - Noon at 338, 242"), draw(RenderGameOverlayEvent.ElementType.HELMET));
	}
}
