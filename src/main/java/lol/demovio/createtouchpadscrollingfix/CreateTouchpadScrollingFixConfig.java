/*
 * Defines the scroll step size setting, from 0.0 to 3.0 with default 1.5, and mirrors it in a
 * static field that both scroll mixins read. onLoad copies the stored value into that field and
 * into the config screen's slider.
 */
package lol.demovio.createtouchpadscrollingfix;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = CreateTouchpadScrollingFix.MOD_ID, value = Dist.CLIENT)
public class CreateTouchpadScrollingFixConfig
{
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue SCROLL_STEP_SIZE = BUILDER
            .comment("Scroll step size")
            .defineInRange("scrollStepSize", 1.5, 0.0, 3.0);

    public static double scrollStepSize = 1.5;

    static final ModConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        scrollStepSize = SCROLL_STEP_SIZE.get();
        CreateTouchpadScrollingFixConfigScreen.scrollStepSize.set(scrollStepSize);
    }

    /**
     * Writes the field back into the spec, then to disk, so callers must set the field first.
     */
    static void save() {
        SCROLL_STEP_SIZE.set(scrollStepSize);
        SPEC.save();
    }
}
