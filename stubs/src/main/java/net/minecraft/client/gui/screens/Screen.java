// Stand-in for Minecraft's Screen: draws its title; closing it leaves no screen open.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        init();
    }

    protected void init() {
    }

    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        gui.drawString(title);
    }

    /**
     * renderBackground draws nothing here, unlike Minecraft, where it paints the screen's
     * background.
     */
    public void renderBackground(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
