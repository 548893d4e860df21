// Stand-in for MPAndroidChart's PieData, written for this project.
package com.github.mikephil.charting.data;

/** Data of a pie chart. */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
