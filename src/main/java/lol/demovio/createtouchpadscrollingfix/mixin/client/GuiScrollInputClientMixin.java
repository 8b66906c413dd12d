/*
 * Makes Create's ScrollInput widgets hold back small scroll events until enough have added up. An
 * injection at the head of mouseScrolled adds each vertical delta to a per-widget total. While
 * that total stays below the step size, it cancels the call and reports the scroll as handled.
 */
package lol.demovio.createtouchpadscrollingfix.mixin.client;

import com.simibubi.create.foundation.gui.widget.ScrollInput;

import lol.demovio.createtouchpadscrollingfix.CreateTouchpadScrollingFixConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(value = ScrollInput.class)
public class GuiScrollInputClientMixin {
    /**
     * Kept per widget instance, so each input counts its own scrolls, and opposite deltas cancel
     * out.
     */
    @Unique double createTouchpadScrollingFix$scrollStepProgress = 0;

    @Inject(method = "mouseScrolled", at = @At(value = "HEAD"), cancellable = true)
    void onMouseScrolled(double pMouseX, double pMouseY, double pScrollX, double pScrollY, CallbackInfoReturnable<Boolean> cir) {
        if (CreateTouchpadScrollingFixConfig.scrollStepSize != 0.0) {
            createTouchpadScrollingFix$scrollStepProgress += pScrollY;

            // Swallow the scroll until the accumulated progress reaches the step size.
            if (Math.abs(createTouchpadScrollingFix$scrollStepProgress) < CreateTouchpadScrollingFixConfig.scrollStepSize) {
                // Reports the scroll as handled while it is being swallowed.
                cir.setReturnValue(true);
                cir.cancel();
            } else {
                // Reaching the step size resets the total and lets the original handler run once,
                // with only this event's delta. For example, with step 1.5 and deltas of 0.5, the
                // third event passes. A step size of 0.0 skips all of this.
                createTouchpadScrollingFix$scrollStepProgress = 0.0;
            }
        }
    }
}
