// Stand-in for Minecraft's OptionsList: the option sliders of an options screen.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;

public class OptionsList {
    public final List<OptionInstance<?>> options = new ArrayList<>();

    public void addBig(OptionInstance<?> option) {
        options.add(option);
    }
}
