/*
 * Client screen for AssimilationGUIMenu that shows two 21-pixel icons on a 180-pixel backdrop,
 * dims or frames each icon when a procedure on the player returns true, and prints cooldown text
 * from other procedures. The constructor copies the world, position and player from the menu, and
 * every draw, label and button reads that player. Each of the two image buttons sends an
 * AssimilationGUIButtonMessage with its index and the stored position to the server, and also runs
 * the same action on the client straight away.
 */
package com.dorrenia.spirit.manipulation.client.gui;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;
import com.dorrenia.spirit.manipulation.network.AssimilationGUIButtonMessage;
import com.dorrenia.spirit.manipulation.procedures.DisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantMaxDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantReturnCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.FlowReturnCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.MaxElephantReturnCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReturnCoolDownProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxMaxDisplayConditionProcedure;
import com.dorrenia.spirit.manipulation.world.inventory.AssimilationGUIMenu;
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

public class AssimilationGUIScreen extends AbstractContainerScreen<AssimilationGUIMenu> {
    /**
     * Points at the static map held by AssimilationGUIMenu, so all screen instances share it; each
     * m_7856_ run overwrites the two button entries under the same keys.
     */
    private final static HashMap<String, Object> guistate = AssimilationGUIMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_holder;
    ImageButton imagebutton_holder2;

    /**
     * With f_97726_ and f_97727_ at 0, the first draw in m_7286_ gets a zero-sized area, so the
     * visible layout comes only from the fixed offsets used below.
     */
    public AssimilationGUIScreen(AssimilationGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.f_97726_ = 0;
        this.f_97727_ = 0;
    }

    private static final ResourceLocation texture = new ResourceLocation("cursed_spirit_manipulation:textures/screens/assimilation_gui.png");

    /**
     * Calls m_280273_, then the superclass method, then m_280072_ with the mouse position, in that
     * order on every call.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Shader colour is reset to opaque white and blending is turned on before any texture is
     * drawn, so overlay alpha mixes with the icons beneath; blending is turned off again at the
     * end.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

        guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/gui.png"), this.f_97735_ - 92, this.f_97736_ - 96, 0, 0, 180, 180, 180, 180);

        guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/smallpoxdeity.png"), this.f_97735_ + 48, this.f_97736_ - 49, 0, 0, 21, 21, 21, 21);

        guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/elephantcurse.png"), this.f_97735_ - 69, this.f_97736_ - 50, 0, 0, 21, 21, 21, 21);

        // Each cdlayer26 overlay is drawn after the icon in the same slot, so it lies over it;
        // this one starts at x offset 47, one pixel left of the icon at 48.
        if (DisplayConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ + 47, this.f_97736_ - 49, 0, 0, 21, 21, 21, 21);

        if (ElephantDisplayConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 69, this.f_97736_ - 50, 0, 0, 21, 21, 21, 21);

        // The 28-pixel border frames the 21-pixel icon: x from +44 to +72 encloses +48 to +69, and
        // y from -53 to -25 encloses -49 to -28.
        if (SmallpoxMaxDisplayConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/maximumoutputboarder.png"), this.f_97735_ + 44, this.f_97736_ - 53, 0, 0, 28, 28, 28, 28);

        if (ElephantMaxDisplayConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/maximumoutputboarder.png"), this.f_97735_ - 72, this.f_97736_ - 53, 0, 0, 28, 28, 28, 28);

        RenderSystem.disableBlend();
    }

    /**
     * Key code 256 calls m_6915_ on f_91074_ of f_96541_ and reports the key as handled; any other
     * key goes to the superclass.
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
     * Label positions here are plain numbers, not added to f_97735_ or f_97736_. Both strings for
     * the first icon need the same condition and start at x 52 and 50 on one row, while both
     * elephant strings are always drawn at -63, -43.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cursed_spirit_manipulation.assimilation_gui.label_assimilation"), -34, -85, -1, false);
        if (DisplayConditionProcedure.execute(entity))
            guiGraphics.m_280056_(this.f_96547_, FlowReturnCDProcedure.execute(entity), 52, -42, -1, false);
        if (DisplayConditionProcedure.execute(entity))
            guiGraphics.m_280056_(this.f_96547_, ReturnCoolDownProcedure.execute(entity), 50, -42, -1, false);
        guiGraphics.m_280056_(this.f_96547_, ElephantReturnCDProcedure.execute(entity), -63, -43, -1, false);
        guiGraphics.m_280056_(this.f_96547_, MaxElephantReturnCDProcedure.execute(entity), -63, -43, -1, false);
    }

    /**
     * Buttons are built after super.m_7856_() from the current f_97735_ and f_97736_; each is 26
     * by 26 on a 26 by 52 texture, and its second 26-pixel row is shown on hover.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();

        // Index 0 at -71, -52 spans -71 to -45 and covers the elephant icon at -69 to -48; its
        // press goes to the server and is also handled locally with the same arguments.
        imagebutton_holder = new ImageButton(this.f_97735_ + -71, this.f_97736_ + -52, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder.png"), 26, 52, e -> {
            CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new AssimilationGUIButtonMessage(0, x, y, z));
            AssimilationGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
        });
        guistate.put("button:imagebutton_holder", imagebutton_holder);
        this.m_142416_(imagebutton_holder);

        // Index 1 at +45, -52 spans +45 to +71, covering the smallpox icon at +48 to +69.
        imagebutton_holder2 = new ImageButton(this.f_97735_ + 45, this.f_97736_ + -52, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder2.png"), 26, 52, e -> {
            CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new AssimilationGUIButtonMessage(1, x, y, z));
            AssimilationGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
        });
        guistate.put("button:imagebutton_holder2", imagebutton_holder2);
        this.m_142416_(imagebutton_holder2);
    }
}
