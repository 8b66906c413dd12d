// Stand-in for Create's ContraptionControlsMovement: only the elevator's floor selection.
package com.simibubi.create.content.contraptions.actors.contraptionControls;

public class ContraptionControlsMovement {
    public static class ElevatorFloorSelection {
        public int currentIndex;
    }
}
