// Stand-in for Minecraft's OptionsSubScreen: a screen of options that returns to its parent when closed.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    public OptionsList list;

    /**
     * The Options argument is dropped in this stub, while Minecraft's OptionsSubScreen keeps it in
     * a field.
     */
    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        list = new OptionsList();
        addOptions();
    }

    protected abstract void addOptions();

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.render(gui, mouseX, mouseY, partialTick);
        list.options.forEach(option -> gui.drawString(option.getMessage()));
    }

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }
}
