// Stand-in for MPAndroidChart's Legend, written for this project.
package com.github.mikephil.charting.components;

/** The chart legend; keeps its vertical and horizontal alignment. */
public class Legend extends ComponentBase {

    /** Vertical placement of the legend. */
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    /** Horizontal placement of the legend. */
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }
}
