// Stand-in for Create's ScrollInput: a GUI widget whose value moves by one a scroll.
package com.simibubi.create.foundation.gui.widget;

public class ScrollInput {
    private int state;

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        state += (int) Math.signum(scrollY);
        return true;
    }

    public int getState() {
        return state;
    }
}
