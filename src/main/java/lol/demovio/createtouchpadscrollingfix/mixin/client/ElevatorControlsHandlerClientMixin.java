/*
 * Replaces the first write to a floor selection's currentIndex in Create's elevator onScroll. With
 * a step size of 0.0, the index Create computed is written unchanged. Otherwise each scroll delta
 * is added to the single static total in StepProgressStore, which all elevators share. The index
 * moves only once the magnitude of that total exceeds the step size.
 */
package lol.demovio.createtouchpadscrollingfix.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.contraptions.actors.contraptionControls.ContraptionControlsMovement;
import com.simibubi.create.content.contraptions.elevator.ElevatorControlsHandler;

import lol.demovio.createtouchpadscrollingfix.CreateTouchpadScrollingFixConfig;
import lol.demovio.createtouchpadscrollingfix.StepProgressStore;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = ElevatorControlsHandler.class)
public class ElevatorControlsHandlerClientMixin {
    @Redirect(
            method = "onScroll(D)Z",
            at = @At(
                    value = "FIELD",
                    target = "Lcom/simibubi/create/content/contraptions/actors/contraptionControls/ContraptionControlsMovement$ElevatorFloorSelection;currentIndex:I",
                    opcode = Opcodes.PUTFIELD,
                    ordinal = 0
            ),
            remap = false
    )
    private static void injected(
        ContraptionControlsMovement.ElevatorFloorSelection instance,
        int value,
        @Local(argsOnly = true, name = "arg0") double delta)
    {
        if (CreateTouchpadScrollingFixConfig.scrollStepSize == 0.0) {
            instance.currentIndex = value;
        } else {
            StepProgressStore.scrollStepProgress += delta;

            // The test is strictly greater. With step 1.5 and deltas of 0.5, totals of 0.5, 1.0
            // and 1.5 do nothing. At 2.0 the total resets, and 0.5/1.5 ≈ 0.33 rounds away from
            // zero to +1. The index Create computed is ignored on this path.
            if (Math.abs(StepProgressStore.scrollStepProgress) > CreateTouchpadScrollingFixConfig.scrollStepSize) {
                StepProgressStore.scrollStepProgress = 0.0;
                delta = delta / CreateTouchpadScrollingFixConfig.scrollStepSize;

                instance.currentIndex += (int)(delta > 0.0 ? Math.ceil(delta) : Math.floor(delta));
            }
        }
    }
}
