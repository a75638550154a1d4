/*
 * Checks that posting world load and unload events rewrites the config file with load type 0 and
 * then 1, and that a second load replaces the file again rather than appending to it.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

class ConfigTest {
	@Test
	void loadingAndUnloadingAWorldWritesTheConfigWithItsLoadType() throws IOException {
		TestHost host = new TestHost();
		Path folder = TestHost.GAME_DIR.resolve("config");
		if (Files.exists(folder))
			try (Stream<Path> paths = Files.walk(folder)) {
				// Deleting the deepest paths first empties each folder before the folder itself,
				// so every read below sees only this test's writes.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		Path file = folder.resolve("rulecontrol.cfg");

		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(host.world));
		assertEquals("ConfigLoadType=0\n", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(host.world));
		assertEquals("ConfigLoadType=1\n", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
		// This third check shows the writer truncates: the file again holds a single line.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(host.world));
		assertEquals("ConfigLoadType=0\n", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}
}
