/*
 * Builds the mod at load time. Every tagged element is created first, then the variables handler
 * joins the event bus so that each player gets its PlayerVariables.
 */
package forge.rulecontrol;

import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The class Forge constructs when it loads the mod: it creates every element of the mod and
 * attaches the player variables to each player.
 */
public class RuleControlMod {
	public static final Logger LOGGER = LogManager.getLogger(RuleControlMod.class);
	public final RuleControlModElements elements;

	public RuleControlMod() {
		elements = new RuleControlModElements();
		MinecraftForge.EVENT_BUS.register(new RuleControlModVariables());
	}
}
