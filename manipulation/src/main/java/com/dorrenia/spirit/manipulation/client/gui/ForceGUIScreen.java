/*
 * Client screen for ForceGUIMenu that shows the elephant and smallpox icons on a 180-pixel
 * backdrop, darkens each one when its procedure on the player returns true, and frames only the
 * elephant icon under a further condition. It copies the world, position and player from the menu
 * in its constructor, then places all textures and buttons at fixed offsets from f_97735_ and
 * f_97736_. Each button sends a ForceGUIButtonMessage with its index and the stored position to
 * the server, and also runs the same action on the client.
 */
package com.dorrenia.spirit.manipulation.client.gui;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;
import com.dorrenia.spirit.manipulation.network.ForceGUIButtonMessage;
import com.dorrenia.spirit.manipulation.procedures.ElephantCurseForceConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantForceCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.ElephantMaxForceConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxForceCDProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxForceConditionProcedure;
import com.dorrenia.spirit.manipulation.world.inventory.ForceGUIMenu;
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

public class ForceGUIScreen extends AbstractContainerScreen<ForceGUIMenu> {
    /**
     * Static map shared with ForceGUIMenu; the button entries are replaced by key each time
     * m_7856_ runs.
     */
    private final static HashMap<String, Object> guistate = ForceGUIMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_holder;
    ImageButton imagebutton_holder1;

    /**
     * f_97726_ and f_97727_ are set to 0, so the force_gui texture is drawn with zero size and
     * only the fixed offsets below decide the layout.
     */
    public ForceGUIScreen(ForceGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.f_97726_ = 0;
        this.f_97727_ = 0;
    }

    private static final ResourceLocation texture = new ResourceLocation("cursed_spirit_manipulation:textures/screens/force_gui.png");

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Blending is enabled with the default function before drawing, so the cdlayer26 overlays mix
     * their alpha over the icons, and it is disabled once the last texture is done.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

        guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/gui.png"), this.f_97735_ - 88, this.f_97736_ - 93, 0, 0, 180, 180, 180, 180);

        guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/elephantcurse.png"), this.f_97735_ - 64, this.f_97736_ - 45, 0, 0, 21, 21, 21, 21);

        guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/smallpoxdeity.png"), this.f_97735_ + 48, this.f_97736_ - 45, 0, 0, 21, 21, 21, 21);

        // Overlays use the same position and 21-pixel size as the icon they cover: -64, -45 for
        // the elephant and +48, -45 for the smallpox.
        if (ElephantCurseForceConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ - 64, this.f_97736_ - 45, 0, 0, 21, 21, 21, 21);

        if (SmallpoxForceConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/cdlayer26.png"), this.f_97735_ + 48, this.f_97736_ - 45, 0, 0, 21, 21, 21, 21);

        // The 28-pixel flowborder at -67, -49 spans x -67 to -39 and y -49 to -21, enclosing the
        // elephant icon at -64 to -43 and -45 to -24; the smallpox icon has no matching border
        // here.
        if (ElephantMaxForceConditionProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("cursed_spirit_manipulation:textures/screens/flowborder.png"), this.f_97735_ - 67, this.f_97736_ - 49, 0, 0, 28, 28, 28, 28);

        RenderSystem.disableBlend();
    }

    /**
     * Key code 256 calls m_6915_ on f_91074_ of f_96541_ and consumes the key; other keys fall
     * through to the superclass.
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
     * Both cooldown strings are drawn without any condition, at y -38, which lies inside the icon
     * rows from -45 to -24.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cursed_spirit_manipulation.force_gui.label_force_awakening"), -40, -81, -1, false);
        guiGraphics.m_280056_(this.f_96547_, ElephantForceCDProcedure.execute(entity), -59, -38, -1, false);
        guiGraphics.m_280056_(this.f_96547_, SmallpoxForceCDProcedure.execute(entity), 51, -38, -1, false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Index 0 at +46, -48 spans +46 to +72 and covers the smallpox icon, the opposite side
        // from index 0 on the assimilation screen.
        imagebutton_holder = new ImageButton(this.f_97735_ + 46, this.f_97736_ + -48, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder.png"), 26, 52, e -> {
            CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ForceGUIButtonMessage(0, x, y, z));
            ForceGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
        });
        guistate.put("button:imagebutton_holder", imagebutton_holder);
        this.m_142416_(imagebutton_holder);

        // Index 1 at -66, -48 spans -66 to -40 over the elephant icon at -64 to -43, sending index
        // 1 to the server and handling it locally too.
        imagebutton_holder1 = new ImageButton(this.f_97735_ + -66, this.f_97736_ + -48, 26, 26, 0, 0, 26, new ResourceLocation("cursed_spirit_manipulation:textures/screens/atlas/imagebutton_holder1.png"), 26, 52, e -> {
            CursedSpiritManipulationMod.PACKET_HANDLER.sendToServer(new ForceGUIButtonMessage(1, x, y, z));
            ForceGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
        });
        guistate.put("button:imagebutton_holder1", imagebutton_holder1);
        this.m_142416_(imagebutton_holder1);
    }
}
