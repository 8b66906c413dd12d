package lol.demovio.createtouchpadscrollingfix;

// Holds accumulated scroll progress outside of the mixin classes.
public class StepProgressStore {
    /**
     * One global accumulator shared by every elevator control the mixin handles.
     */
    public static double scrollStepProgress = 0.0;
}
