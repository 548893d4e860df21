// Stand-in for MPAndroidChart's BarData, written for this project.
package com.github.mikephil.charting.data;

/** Data of a bar chart, with the bar width in x-axis units. */
public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    /** Bar width in x-axis units (1 = the distance between neighbouring x values). */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
