// Stand-in for Minecraft's GuiGraphics: collects the text drawn on it, one line each.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final StringBuilder text = new StringBuilder();

    public void drawString(Component component) {
        text.append(component.getString()).append('\n');
    }

    @Override
    public String toString() {
        return text.toString().strip();
    }
}
