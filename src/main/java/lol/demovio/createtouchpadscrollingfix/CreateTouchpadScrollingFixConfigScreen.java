/*
 * Shows one slider for the scroll step size on the mod's config screen. The slider runs over the
 * integers 0 to 30, each divided by 10, so it moves in 0.1 steps and 15 means 1.5. The reverse map
 * truncates, so 1.55 shows as 15. Edits stay in the static option until onClose copies them into
 * the config field and saves.
 */
package lol.demovio.createtouchpadscrollingfix;

import com.mojang.serialization.Codec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

import org.jetbrains.annotations.NotNull;

public class CreateTouchpadScrollingFixConfigScreen extends OptionsSubScreen {
    public static final Component TITLE = Component.translatable("createTouchpadScrollingFix.configuration.title");

    // OptionInstance has a callback that is called when value is changed through the GUI, so we need to store our value
    // in it and apply when Config Screen closes.
    static final OptionInstance<Double> scrollStepSize = new OptionInstance<>(
            "createTouchpadScrollingFix.configuration.scrollStepSize",
            OptionInstance.noTooltip(),
            (optionText, value) -> {
                // Zero turns stepping off in both mixins, so it gets its own label. Otherwise the
                // key depends on the band: 0.5 picks High, 1.5 picks Medium and 2.5 picks Low,
                // with the number passed as the argument.
                if (value.equals(0.0)) {
                    return Component.translatable("createTouchpadScrollingFix.configuration.scrollStepSizeOff");
                } else {
                    var valueStr = value.toString();
                    if (value < 1.0) {
                        return Component.translatable("createTouchpadScrollingFix.configuration.scrollStepSizeLabelHigh", valueStr);
                    } else if (value < 2.0) {
                        return Component.translatable("createTouchpadScrollingFix.configuration.scrollStepSizeLabelMedium", valueStr);
                    } else {
                        return Component.translatable("createTouchpadScrollingFix.configuration.scrollStepSizeLabelLow", valueStr);
                    }
                }
            },
            new OptionInstance.IntRange(0, 30).xmap(
                sliderProgressValue -> sliderProgressValue / 10.0,
                value -> (int)(value * 10)
            ),
            Codec.doubleRange(0.0, 3.0),
            1.5,
            (value) -> {
            }
    );

    public CreateTouchpadScrollingFixConfigScreen(ModContainer mod, Screen parent) {
        super(parent, Minecraft.getInstance().options, TITLE);
        // The option is static and outlives each screen, so it is set from the live config value
        // on every open. This picks up any reload made since the last screen closed.
        scrollStepSize.set(CreateTouchpadScrollingFixConfig.scrollStepSize);
    }

    @Override
    protected void addOptions() {
        assert this.list != null;

        this.list.addBig(scrollStepSize);
    }

    @Override
    public void render(@NotNull GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // Draws the background first so that whatever super.render draws appears on top of it.
        this.renderBackground(gui, mouseX, mouseY, partialTick);
        super.render(gui, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        // The field must be set before save, because save writes this field into the spec. A value
        // of 0.0 chosen here disables both scroll mixins at once.
        CreateTouchpadScrollingFixConfig.scrollStepSize = scrollStepSize.get();
        CreateTouchpadScrollingFixConfig.save();
        super.onClose();
    }
}
