// Stand-in for MPAndroidChart's XAxis, written for this project.
package com.github.mikephil.charting.components;

/** The horizontal axis of a line or bar chart, drawn at the top or bottom. */
public class XAxis extends AxisBase {

    /** Where the x-axis labels go. */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
