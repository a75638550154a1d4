/*
 * Validates a password typed into the encryption text field and, if it passes, stores it as the
 * world's password and marks the world locked. The checks run in order: a profanity test delegated
 * to RCEncryptProfanityFilterProcedure, a 20-character cap, then a non-empty test, and the first
 * that matches stops the rest. Profanity and length rejections message the player, log the reason
 * and reset the field, while an empty field is dropped silently. On success the password and lock
 * flag are written to RuleControlModVariables.MapVariables and synced, the
 * RuleControlAlternateMain screen is opened at the given coordinates, and the player is told the
 * new password.
 */
package forge.rulecontrol.procedures;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.gui.RuleControlAlternateMainGui;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.network.NetworkHooks;

@RuleControlModElements.ModElement.Tag
public class RCEncryptStep3Procedure extends RuleControlModElements.ModElement {
	public RCEncryptStep3Procedure(RuleControlModElements instance) {
		super(instance, 219);
	}

	/**
	 * Each of the six dependencies must be present and non-null. An absent key logs a warning,
	 * while a key mapped to null returns without any log.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCEncryptStep3!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCEncryptStep3!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				RuleControlMod.LOGGER.warn("Failed to load dependency x for procedure RCEncryptStep3!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				RuleControlMod.LOGGER.warn("Failed to load dependency y for procedure RCEncryptStep3!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				RuleControlMod.LOGGER.warn("Failed to load dependency z for procedure RCEncryptStep3!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCEncryptStep3!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		// Coordinates may arrive as Integer or Double. An Integer is unboxed and widened, so 5
		// becomes 5.0, and any other boxed type fails the cast with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// By the time the checks run this is true, and only the profanity, length and empty
		// branches set it to false. The success branch also requires it.
		boolean validPassword = false;
		validPassword = true;
		// The filter gets only guistate and reads the field itself. A true result leads to the
		// rejection messages, where RCEncryptProfanityFilterReturnWordProcedure is called with the
		// same map to name the offending word.
		if (RCEncryptProfanityFilterProcedure.executeProcedure(ImmutableMap.of("guistate", guistate))) {
			if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("§e[§cRC§e] §cPassword cannot contain any swear -or curse words. "),
						(false));
			if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
				((PlayerEntity) entity)
						.func_146105_b(
								new StringTextComponent("§e[§cRC§e] §cViolated word: §9"
										+ RCEncryptProfanityFilterReturnWordProcedure.executeProcedure(ImmutableMap.of("guistate", guistate)) + ""
										+ "§c."),
								(false));
			RuleControlMod.LOGGER.info("[RC] Player " + entity + "" + " tried to encode rulecontrol, but failed. Reason: Profanity Violation");
			TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
			if (_tf != null)
				_tf.func_146180_a("");
			validPassword = false;
		} else if (new Object() {
			// getText reads the widget under "text:RCEncryptionField" and yields "" when that key
			// has no widget, so a missing widget reaches the length checks as length 0.
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().length() > 20) {
			// Length is counted in Java chars, so 20 characters are accepted. With 21 characters
			// this branch fires and the second message reports 21.
			if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
				((PlayerEntity) entity)
						.func_146105_b(new StringTextComponent("§e[§cRC§e] §cPassword exceeds §920 §ccharacter limit. "), (false));
			if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("§e[§cRC§e] §cChosen length: §9" + new Object() {
							public String getText() {
								TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
								if (_tf != null)
									return _tf.func_146179_b();
								return "";
							}
						}.getText().length() + "" + "§c."), (false));
			RuleControlMod.LOGGER.info("[RC] Player " + entity + "" + " tried to encode rulecontrol, but failed. Reason: Character Limit Exceeded");
			TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
			if (_tf != null)
				_tf.func_146180_a("");
			validPassword = false;
		} else if (new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().length() < 1) {
			// An empty field only clears validPassword. No message, log or field reset happens.
			validPassword = false;
		} else if ((!RCEncryptProfanityFilterProcedure.executeProcedure(ImmutableMap.of("guistate", guistate))) && validPassword) {
			// The text is stored exactly as typed, with no trimming, so leading or trailing spaces
			// become part of the password.
			RuleControlModVariables.MapVariables.get(world).RC_Password = new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText();
			// The password is synced before the lock flag is set, and the flag change is pushed by
			// its own second syncData call.
			RuleControlModVariables.MapVariables.get(world).syncData(world);
			RuleControlModVariables.MapVariables.get(world).RC_IsLockedWithPassword = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
			{
				// Only a ServerPlayerEntity gets the screen. The coordinates are truncated toward
				// zero, so (-1.7, 64.0, 3.9) becomes (-1, 64, 3).
				if (entity instanceof ServerPlayerEntity) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
						@Override
						public ITextComponent func_145748_c_() {
							return new StringTextComponent("RuleControlAlternateMain");
						}

						@Override
						public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
							// Each menu gets a new buffer holding _bpos, written with
							// func_179255_a, so the container carries the same position the screen
							// was opened at.
							return new RuleControlAlternateMainGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
						}
					}, _bpos);
				}
			}
			if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("§e[§cRC§e] §6Password §asuccessfully §6created!"), (false));
			// The confirmation reads RC_Password back from MapVariables, so it shows the stored
			// value in the chat message.
			if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.field_72995_K))
				((PlayerEntity) entity)
						.func_146105_b(
								new StringTextComponent("§e[§cRC§e] §6Password set to: §9"
										+ RuleControlModVariables.MapVariables.get(world).RC_Password
										+ ""
										+ "§6."),
								(false));
			RuleControlMod.LOGGER.info("[RC] Player " + entity + "" + " encoded all gamerules!");
		}
	}
}
