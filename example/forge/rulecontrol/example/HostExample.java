/*
 * Drives the whole mod in one process: it builds the mod, a server world and one player, posts the
 * events the game would post, then prints what the overlay drew and the chat the player got.
 * Handlers must be on the event bus before anything is posted, and the toggle and both END-phase
 * ticks come before the overlay event so the drawing reflects them.
 */
package forge.rulecontrol.example;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.procedures.RCToggleShowCoordsProcedure;

import java.nio.file.Paths;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Does the part of Forge and the game, through the stand-in in stubs/: loads the mod, starts a
 * world with one player, turns on the coordinates overlay as its button would, ticks once and
 * draws the overlay.
 */
public class HostExample {
	public static void main(String[] args) {
		// Set before the world-load event below, since that event writes the config under the game
		// directory.
		FMLPaths.loadAbsolutePaths(Paths.get("target", "example-game"));
		// Must come before every post: building the mod creates the elements, and their
		// constructors subscribe the tick handlers.
		new RuleControlMod();

		MinecraftServer server = new MinecraftServer();
		ServerWorld world = new ServerWorld(server, DimensionType.field_223227_a_);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.func_70107_b(12.7, 64, -3.9);
		Minecraft.func_71410_x().field_71439_g = player;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));

		RCToggleShowCoordsProcedure.executeProcedure(ImmutableMap.of("world", world));
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HELMET, new MainWindow(480, 270)));

		System.out.println("Overlay drew:");
		Minecraft.func_71410_x().field_71466_p.drawn.forEach(text -> System.out.println("  " + text));
		System.out.println("Chat lines the player got: " + player.chat.size());
		player.chat.forEach(line -> System.out.println("  " + line));
	}
}
