/*
 * Shows a summon panel for a player as a grid of seven curse slots, where each slot has an icon,
 * an optional cooldown overlay and an optional flow or focus border, plus text lines and clickable
 * buttons. The constructor copies the player and block position from the SummonGUIMenu. m_7286_
 * draws the textured layers and m_280003_ draws the text, and both decide what to show on each
 * call by asking the procedure classes about that player. m_7856_ creates seven image buttons,
 * indexed 0 to 6, and each one sends its index and the position to the server in a
 * SummonGUIButtonMessage and also runs the same handler on the client. The buttons are also stored
 * in a static map shared with SummonGUIMenu.
 */
package com.dorrenia.spirit.manipulation.client.gui;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;
import com.dorrenia.spirit.manipulation.network.SummonGUIButtonMessage;
import com.dorrenia.spirit.manipulation.procedures.ElephantCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantFlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantFocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.FlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.FocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaFlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaFocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.MouthCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.MouthCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonFlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonFocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReturnCursesCountProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyFlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyFocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxFlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxFocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseFlowDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseFocusDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.world.inventory.SummonGUIMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Every method places things as offsets from f_97735_ and f_97736_ in three columns near -73, -15
 * and +41 and three rows near -31, +2 and +34. Only the left column is used in the bottom row.
 * Icons are 21 pixels, borders 28 and buttons 26, so a border starts 3 to 4 pixels left of and
 * above its icon; for example the mouth icon is at (-70,-28), its border at (-74,-32) and its
 * button at (-73,-31).
 */
public class SummonGUIScreen extends AbstractContainerScreen<SummonGUIMenu> {

	/**
	 * This is the same map object as SummonGUIMenu.guistate, not a copy, so buttons put here can
	 * be reached through the menu class. Because it is static, entries outlive a single screen and
	 * are replaced by key on the next m_7856_ call.
	 */
	private final static HashMap<String, Object> guistate = SummonGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is sent unchanged with every button message and
	 * passed to the client-side handler.
	 */
	private final int x, y, z;
	/**
	 * The player whose state every condition, cooldown and count procedure reads, and who is
	 * passed to handleButtonAction on each click.
	 */
	private final Player entity;
	/**
	 * Buttons for slot indices 0 to 6; each field's number suffix equals the index its click
	 * sends, and the field with no suffix sends 0.
	 */
	ImageButton imagebutton_holder;
	ImageButton imagebutton_holder1;
	ImageButton imagebutton_holder2;
	ImageButton imagebutton_holder3;
	ImageButton imagebutton_holder4;
	ImageButton imagebutton_holder5;
	ImageButton imagebutton_holder6;

	/**
	 * Copies the world, block position and player from the container into final fields, which the
	 * draw and click code read later.
	 */
	public SummonGUIScreen(SummonGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both fields are set to 0. m_7286_ passes them as all four size arguments of the
		// summon_gui.png draw, while every other element is placed by fixed offsets from f_97735_
		// and f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	/**
	 * Drawn first in m_7286_, at the f_97726_ by f_97727_ size that the constructor sets to 0.
	 */
	private static final ResourceLocation texture = new ResourceLocation("cursed_spirit_manipulation:textures/screens/summon_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to full white and full opacity so the textures keep their own
		// colors. It also turns on standard alpha blending so transparent pixels in the border and
		// cooldown overlays let the icons beneath show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw passes a texture, a position offset from f_97735_ and f_97736_, two zeros,
		// then four equal sizes. Later draws land on top of earlier ones, so the order of these
		// calls sets the layering.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_,
				this.f_97727_, this.f_97726_, this.f_97727_);
		// The 180-pixel panel backdrop, centered near f_97735_ and f_97736_ by the -90 and -87
		// offsets. It is drawn before the icons so they sit on top of it.
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/gui.png"), this.f_97735_ - 90, this.f_97736_ - 87, 0, 0, 180, 180, 180, 180);
		// The icons for six slots are drawn on every call; only the overlays after them depend on
		// the player's state.
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/mouthcurse.png"), this.f_97735_ - 70, this.f_97736_ - 28, 0,
				0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/elephantcurse.png"), this.f_97735_ + 43, this.f_97736_ - 28, 0,
				0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/rugbycurse.png"), this.f_97735_ - 12, this.f_97736_ - 29,
				0, 0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/rainbow_dragon.png"), this.f_97735_ - 13, this.f_97736_ + 4, 0,
				0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/smallpoxdeity.png"), this.f_97735_ + 43, this.f_97736_ + 4, 0,
				0, 21, 21, 21, 21);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/ganeshacurse.png"), this.f_97735_ - 71, this.f_97736_ + 4,
				0, 0, 21, 21, 21, 21);
		// cdlayer26.png is drawn over a slot's icon whenever that slot's Curse condition holds.
		// For the mouth slot it comes before the borders, so any border for that slot is drawn
		// over it.
		if (MouthCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 71,
					this.f_97736_ - 28, 0, 0, 21, 21, 21, 21);
		// Flow and focus borders share one 28-pixel spot per slot. If both conditions hold for a
		// slot, the one drawn later lies on top; that is focus for every slot except smallpox,
		// where the flow border comes last.
		if (FlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ - 74,
					this.f_97736_ - 32, 0, 0, 28, 28, 28, 28);
		if (FocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ - 74,
					this.f_97736_ - 32, 0, 0, 28, 28, 28, 28);
		if (RugbyFlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ - 16,
					this.f_97736_ - 32, 0, 0, 28, 28, 28, 28);
		if (RugbyFocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ - 16,
					this.f_97736_ - 32, 0, 0, 28, 28, 28, 28);
		if (ElephantFlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ + 40,
					this.f_97736_ - 32, 0, 0, 28, 28, 28, 28);
		if (ElephantFocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ + 40,
					this.f_97736_ - 32, 0, 0, 28, 28, 28, 28);
		if (GaneshaFlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ - 74,
					this.f_97736_ + 1, 0, 0, 28, 28, 28, 28);
		if (GaneshaFocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ - 74,
					this.f_97736_ + 1, 0, 0, 28, 28, 28, 28);
		if (RainbowDragonFlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ - 16,
					this.f_97736_ + 1, 0, 0, 28, 28, 28, 28);
		if (RainbowDragonFocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ - 16,
					this.f_97736_ + 1, 0, 0, 28, 28, 28, 28);
		if (SmallpoxFocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ + 40,
					this.f_97736_ + 1, 0, 0, 28, 28, 28, 28);
		if (SmallpoxFlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ + 40,
					this.f_97736_ + 1, 0, 0, 28, 28, 28, 28);
		// The cooldown overlays for the other top and middle slots come after all their borders,
		// so each overlay is drawn over any border at its slot.
		if (ElephantCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ + 43,
					this.f_97736_ - 28, 0, 0, 21, 21, 21, 21);
		if (RugbyCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 13,
					this.f_97736_ - 29, 0, 0, 21, 21, 21, 21);
		if (GaneshaCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 71,
					this.f_97736_ + 5, 0, 0, 21, 21, 21, 21);
		if (RainbowDragonCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 12,
					this.f_97736_ + 5, 0, 0, 21, 21, 21, 21);
		if (SmallpoxCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ + 44,
					this.f_97736_ + 5, 0, 0, 21, 21, 21, 21);
		// The bottom-left slot is layered in a different order: its borders come first, then its
		// icon, then its cooldown overlay. So here the icon is drawn over any border beneath it.
		if (WormCurseFlowDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ - 74,
					this.f_97736_ + 33, 0, 0, 28, 28, 28, 28);
		if (WormCurseFocusDisplayConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/chantboarder.png"), this.f_97735_ - 74,
					this.f_97736_ + 33, 0, 0, 28, 28, 28, 28);
		guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/worm.png"), this.f_97735_ - 71, this.f_97736_ + 36, 0,
				0, 21, 21, 21, 21);
		if (WormCurseConditionProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 71,
					this.f_97736_ + 36, 0, 0, 21, 21, 21, 21);
	
	// Turns blending back off so drawing after this method is not affected by the state set at the
	// start.
	RenderSystem.disableBlend();	
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is caught here: f_96541_.f_91074_.m_6915_() runs and true is returned, so
		// the superclass never receives that key. Every other key falls through to super.m_7933_
		// with its original arguments.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The text coordinates here are fixed numbers without the f_97735_ and f_97736_ offsets
		// used in m_7286_. Every call passes -1 and false after its position.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cursed_spirit_manipulation.summon_gui.label_sslcursed_spirits"), -39, -77, -1,
				false);
		// Each line shows whatever the procedure returns for this player at call time, so the
		// values are recomputed on every call rather than kept in the screen.
		guiGraphics.m_280056_(this.f_96547_, ReturnCursesCountProcedure.execute(entity), -84, -50, -1, false);
		// The cooldown strings follow the slot grid, one per slot, in columns near -65, -7 and 49
		// and rows at -21, 11 and 43.
		guiGraphics.m_280056_(this.f_96547_, MouthCurseCDProcedure.execute(entity), -65, -21, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ElephantCurseCDProcedure.execute(entity), 49, -21, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RugbyCurseCDProcedure.execute(entity), -7, -21, -1, false);
		guiGraphics.m_280056_(this.f_96547_, GaneshaCurseCDProcedure.execute(entity), -65, 11, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RainbowDragonCurseCDProcedure.execute(entity), -7, 11, -1, false);
		guiGraphics.m_280056_(this.f_96547_, SmallpoxCurseCDProcedure.execute(entity), 50, 11, -1, false);
		guiGraphics.m_280056_(this.f_96547_, WormCurseCDProcedure.execute(entity), -66, 43, -1, false);
	}

	@Override
	public void m_7856_() {
		// The superclass runs first, and the button positions read f_97735_ and f_97736_
		// afterwards, so they use whatever values those fields hold once it returns.
		super.m_7856_();
		// Mouth slot button, index 0. The 26 by 52 atlas, with the 26 passed before the texture,
		// gives two 26-pixel frames stacked vertically, and the button picks one according to its
		// state.
		this.imagebutton_holder = new ImageButton(this.f_97735_ - 73, this.f_97736_ - 31, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder.png"), 26, 52,
				e -> {
					// The click is sent to the server and also handled at once on the client with
					// the same index and position, so handleButtonAction runs on both sides.
					// Removing either call changes where the action takes effect.
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(0, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored under "button:" plus the field name. A later m_7856_ call replaces the previous
		// button under the same key.
		guistate.put("button:imagebutton_holder", imagebutton_holder);
		// The same button object is both stored in guistate and passed to m_142416_. Every button
		// goes through these store-then-add steps in this order.
		this.m_142416_(imagebutton_holder);
		// Index 1, placed over the rugby slot in the top-middle column.
		this.imagebutton_holder1 = new ImageButton(this.f_97735_ - 15, this.f_97736_ - 31, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder1.png"), 26, 52,
				e -> {
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(1, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_holder1", imagebutton_holder1);
		this.m_142416_(imagebutton_holder1);
		// Index 2, placed over the elephant slot at top right.
		this.imagebutton_holder2 = new ImageButton(this.f_97735_ + 41, this.f_97736_ - 31, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder2.png"), 26, 52,
				e -> {
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(2, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_holder2", imagebutton_holder2);
		this.m_142416_(imagebutton_holder2);
		// Index 3, placed over the ganesha slot at middle left.
		this.imagebutton_holder3 = new ImageButton(this.f_97735_ - 73, this.f_97736_ + 2, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder3.png"), 26, 52,
				e -> {
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(3, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_holder3", imagebutton_holder3);
		this.m_142416_(imagebutton_holder3);
		// Index 4, placed over the rainbow dragon slot in the center.
		this.imagebutton_holder4 = new ImageButton(this.f_97735_ - 15, this.f_97736_ + 2, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder4.png"), 26, 52,
				e -> {
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(4, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_holder4", imagebutton_holder4);
		this.m_142416_(imagebutton_holder4);
		// Index 5, placed over the smallpox slot at middle right.
		this.imagebutton_holder5 = new ImageButton(this.f_97735_ + 41, this.f_97736_ + 2, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder5.png"), 26, 52,
				e -> {
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(5, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_holder5", imagebutton_holder5);
		this.m_142416_(imagebutton_holder5);
		// Index 6, the only bottom-row button, placed over the worm slot.
		this.imagebutton_holder6 = new ImageButton(this.f_97735_ - 73, this.f_97736_ + 34, 26, 26, 0, 0, 26,
				new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder6.png"), 26, 52,
				e -> {
					CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new SummonGUIButtonMessage(6, x, y, z));
					SummonGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		// After this entry the map holds seven buttons, one for each index 0 to 6.
		guistate.put("button:imagebutton_holder6", imagebutton_holder6);
		this.m_142416_(imagebutton_holder6);
	}
}
