/*
 * On init the screen builds a list holding the scroll step setting and adds a done button.
 * Rendering draws the background, the list and the centred title before the parent's own
 * rendering. Closing saves the settings and then returns to the parent screen.
 */
package lol.demovio.createtouchpadscrollingfix;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_353;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public class CreateTouchpadScrollingFixSettingsScreen extends class_4667 {
    class_437 parent;
    class_353 list;

    class_7172<?>[] options = {
            CreateTouchpadScrollingFixSettings.scrollStepSize
    };

    public CreateTouchpadScrollingFixSettingsScreen(class_437 parent) {
        super(
                parent,
                class_310.method_1551().field_1690, class_2561.method_43471("createTouchpadScrollingFix.config.title")
        );

        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        this.list = new class_353(
            this.field_22787, this.field_22789, this.field_22790,
            32, this.field_22790 - 32, 25
        );

        // Only the first entry is added, and options holds just the scroll step setting.
        this.list.method_20406(options[0]);
        this.method_37063(list);

        class_4185 doneButton =
                class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                        .method_46434(this.field_22789/2 - 100, this.field_22790 - 20 - 6, 200, 20)
                        .method_46431();

        this.method_37063(doneButton);
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        this.method_25434(drawContext);
        this.list.method_25394(drawContext, mouseX, mouseY, delta);
        drawContext.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFF);
        super.method_25394(drawContext, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Saving comes first, so the file is written even when field_22787 is null and no screen
        // switch happens. The done button also ends up here.
        CreateTouchpadScrollingFixSettings.save();

        if (this.field_22787 != null)
            this.field_22787.method_1507(this.parent);
    }
}
