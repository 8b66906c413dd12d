// Stand-in for Create's ElevatorControlsHandler: scrolling at an elevator's controls moves the selected floor.
package com.simibubi.create.content.contraptions.elevator;

import com.simibubi.create.content.contraptions.actors.contraptionControls.ContraptionControlsMovement.ElevatorFloorSelection;

public class ElevatorControlsHandler {
    public static final ElevatorFloorSelection SELECTION = new ElevatorFloorSelection();

    public static boolean onScroll(double delta) {
        SELECTION.currentIndex = SELECTION.currentIndex + (int) Math.signum(delta);
        return true;
    }
}
