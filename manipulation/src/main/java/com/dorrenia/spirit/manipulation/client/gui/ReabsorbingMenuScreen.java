/*
 * Client screen for a menu with seven icon slots and one all-at-once action, built from a
 * ReabsorbingMenuMenu whose player and x, y, z it copies at construction. The background method
 * passes fixed textures to guiGraphics. For each of seven condition procedures that returns true
 * for the player, it also passes a cdlayer26.png layer at that icon's spot. The init method builds
 * eight buttons. Each button sends a ReabsorbingMenuButtonMessage with its own id (0 to 7) and the
 * stored coordinates to the server, then runs the same message's handleButtonAction locally, and
 * is stored in the guistate map shared with the menu class.
 */
package com.dorrenia.spirit.manipulation.client.gui;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;
import com.dorrenia.spirit.manipulation.network.ReabsorbingMenuButtonMessage;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingElephantCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingGaneshaCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingMouthCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingRainbowDragonCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingRugbyCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingSmallpoxCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbingWormCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.world.inventory.ReabsorbingMenuMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ReabsorbingMenuScreen extends AbstractContainerScreen<ReabsorbingMenuMenu> {

	/**
	 * Only the reference is copied, so this is the same static map object as
	 * ReabsorbingMenuMenu.guistate, and entries put here are visible through the menu class.
	 */
	private final static HashMap<String, Object> guistate = ReabsorbingMenuMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates from the container, passed unchanged in every button message and every
	 * local handler call.
	 */
	private final int x, y, z;
	/**
	 * Player handed to the seven condition procedures on each background pass and to
	 * handleButtonAction on each press.
	 */
	private final Player entity;
	Button button_absaorb_all;
	ImageButton imagebutton_holder;
	ImageButton imagebutton_holder1;
	ImageButton imagebutton_holder2;
	ImageButton imagebutton_holder3;
	ImageButton imagebutton_holder4;
	ImageButton imagebutton_holder5;
	ImageButton imagebutton_holder6;

	public ReabsorbingMenuScreen(ReabsorbingMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both are zeroed here and never reassigned in this class. The background method passes
		// them as the size arguments for reabsorbing_menu.png, so that call gets zeros, while the
		// other textures and the buttons use fixed offsets from f_97735_ and f_97736_ with their
		// own sizes.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("cursed_spirit_manipulation:textures/screens/reabsorbing_menu.png");

	/**
	 * Calls run in a fixed order: m_280273_ with the graphics, then the superclass m_88315_ with
	 * all four arguments, then m_280072_ with the mouse position.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * The seven condition procedures are evaluated against the player on every call, not cached,
	 * so the overlays follow the player's current state. The shader colour is reset to opaque
	 * white and blending is enabled before any texture call, and blending is disabled at the end
	 * so later rendering does not inherit it.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// gui.png is 180 by 180 at (-89, -95), so it spans -89 to 91 across and -95 to 85 down.
		// All seven icons fall inside that area; for example, the worm icon at (-64, 27) ends at
		// (-43, 48).
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/gui.png"), this.f_97735_ - 89, this.f_97736_ - 95, 0, 0, 180, 180, 180, 180);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/elephantcurse.png"), this.f_97735_ + 47, this.f_97736_ - 44, 0, 0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/ganeshacurse.png"), this.f_97735_ - 65, this.f_97736_ - 9, 0, 0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/mouthcurse.png"), this.f_97735_ - 64, this.f_97736_ - 44, 0, 0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/rainbow_dragon.png"), this.f_97735_ - 7, this.f_97736_ - 9, 0, 0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/rugbycurse.png"), this.f_97735_ - 7, this.f_97736_ - 45, 0, 0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/smallpoxdeity.png"), this.f_97735_ + 47, this.f_97736_ - 9, 0, 0, 21, 21, 21, 21);
		// Each overlay reuses cdlayer26.png at its icon's offset and is passed after the six base
		// icons, so it comes later in the call order. The smallpox and ganesha overlays sit one
		// pixel lower than their icons (y -8 against -9).
		if ((ReabsorbingMouthCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 64, this.f_97736_ - 44, 0, 0, 21, 21, 21, 21);
		}
		if ((ReabsorbingElephantCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ + 47, this.f_97736_ - 44, 0, 0, 21, 21, 21, 21);
		}
		if ((ReabsorbingRugbyCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 7, this.f_97736_ - 45, 0, 0, 21, 21, 21, 21);
		}
		if ((ReabsorbingSmallpoxCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ + 47, this.f_97736_ - 8, 0, 0, 21, 21, 21, 21);
		}
		if ((ReabsorbingRainbowDragonCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 7, this.f_97736_ - 9, 0, 0, 21, 21, 21, 21);
		}
		if ((ReabsorbingGaneshaCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 65, this.f_97736_ - 8, 0, 0, 21, 21, 21, 21);
		}
		// The worm icon and its overlay are handled after the other six conditions, keeping its
		// overlay after its own icon in call order.
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/worm.png"), this.f_97735_ - 64, this.f_97736_ + 27, 0, 0, 21, 21, 21, 21);
		if ((ReabsorbingWormCurseConditionProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 64, this.f_97736_ + 27, 0, 0, 21, 21, 21, 21);
		}
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 calls m_6915_ on f_96541_.f_91074_ and returns true, so the superclass never
	 * receives that key; every other key is passed to super unchanged.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The label text comes from a translation key, placed at the fixed offset (-57, -84) with
	 * colour argument -1 and false as the last flag.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cursed_spirit_manipulation.reabsorbing_menu.label_reabsorb"), -57, -84, -1, false);
	}

	@Override
	public void m_7856_() {
		// Button positions below read f_97735_ and f_97736_ after super has run, and they stay
		// fixed until this method runs again.
		super.m_7856_();
		// Id 0 is the all-at-once action, an 82 by 20 button at (-80, 56). The packet is sent
		// before the local handleButtonAction call with the same id and coordinates, so one press
		// is acted on both by the server and locally.
		button_absaorb_all = Button.m_253074_(Component.m_237115_("gui.cursed_spirit_manipulation.reabsorbing_menu.button_absaorb_all"), e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(0, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 80, this.f_97736_ + 56, 82, 20).m_253136_();
		// Keys are "button:" plus the field name. A later run of this method replaces the earlier
		// entry, since HashMap.put overwrites an existing key.
		guistate.put("button:button_absaorb_all", button_absaorb_all);
		this.m_142416_(button_absaorb_all);
		// Ids 1 to 7 each enclose one 21 by 21 icon. Here id 1 spans (-67, -47) to (-41, -21),
		// around the mouth icon at (-64, -44) to (-43, -23). Each image is 26 by 52, read from (0,
		// 0) with a vertical step of 26, leaving room for two stacked 26-high frames.
		imagebutton_holder = new ImageButton(this.f_97735_ - 67, this.f_97736_ - 47, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(1, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_holder", imagebutton_holder);
		this.m_142416_(imagebutton_holder);
		// Id 2 encloses the rugby icon at (-7, -45).
		imagebutton_holder1 = new ImageButton(this.f_97735_ - 10, this.f_97736_ - 47, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder1.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(2, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_holder1", imagebutton_holder1);
		this.m_142416_(imagebutton_holder1);
		// Id 3 encloses the elephant icon at (47, -44).
		imagebutton_holder2 = new ImageButton(this.f_97735_ + 45, this.f_97736_ - 47, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder2.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(3, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_holder2", imagebutton_holder2);
		this.m_142416_(imagebutton_holder2);
		// Id 4 encloses the ganesha icon at (-65, -9), starting the second row.
		imagebutton_holder3 = new ImageButton(this.f_97735_ - 67, this.f_97736_ - 11, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder3.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(4, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_holder3", imagebutton_holder3);
		this.m_142416_(imagebutton_holder3);
		// Id 5 encloses the rainbow dragon icon at (-7, -9).
		imagebutton_holder4 = new ImageButton(this.f_97735_ - 10, this.f_97736_ - 11, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder4.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(5, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_holder4", imagebutton_holder4);
		this.m_142416_(imagebutton_holder4);
		// Id 6 encloses the smallpox icon at (47, -9).
		imagebutton_holder5 = new ImageButton(this.f_97735_ + 45, this.f_97736_ - 11, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder5.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(6, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_holder5", imagebutton_holder5);
		this.m_142416_(imagebutton_holder5);
		// Id 7 encloses the worm icon at (-64, 27), alone on the third row.
		imagebutton_holder6 = new ImageButton(this.f_97735_ - 67, this.f_97736_ + 24, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder6.png"), 26, 52, e -> {
			CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ReabsorbingMenuButtonMessage(7, x, y, z));
			ReabsorbingMenuButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_holder6", imagebutton_holder6);
		this.m_142416_(imagebutton_holder6);
	}
}
