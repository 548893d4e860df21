// Stand-in for MPAndroidChart's LineData, written for this project.
package com.github.mikephil.charting.data;

/** Data of a line chart. */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet dataSet) {
        super(dataSet);
    }
}
