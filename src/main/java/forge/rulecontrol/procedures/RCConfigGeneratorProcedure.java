/*
 * Writes the ConfigLoadType line to a config file under the game directory and logs the outcome;
 * ConfigTest reads that file back after world load and unload events.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

@RuleControlModElements.ModElement.Tag
public class RCConfigGeneratorProcedure extends RuleControlModElements.ModElement {
	public RCConfigGeneratorProcedure(RuleControlModElements instance) {
		super(instance, 310);
	}

	/**
	 * Writes config/rulecontrol.cfg in the game directory, making the folder when missing. The file
	 * holds the ConfigLoadType it was written for: 0 a world was loaded, 1 a world was unloaded.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		File file = new File(FMLPaths.GAMEDIR.get().toFile(), "config" + File.separator + "rulecontrol.cfg");
		file.getParentFile().mkdirs();
		// FileWriter without the append flag replaces the file, so it only ever holds the latest
		// line; the test's final load check relies on this.
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("ConfigLoadType=" + RuleControlModVariables.ConfigLoadType + "\n");
		} catch (IOException e) {
			RuleControlMod.LOGGER.error("[RC] Failed to write the config " + file, e);
			return;
		}
		RuleControlMod.LOGGER.info("[RC] Generated the config " + file + " with load type " + RuleControlModVariables.ConfigLoadType + "!");
	}
}
