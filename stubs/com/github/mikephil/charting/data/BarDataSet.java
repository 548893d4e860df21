// Stand-in for MPAndroidChart's BarDataSet, written for this project.
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries of a bar chart. */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
