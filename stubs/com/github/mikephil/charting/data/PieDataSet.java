// Stand-in for MPAndroidChart's PieDataSet, written for this project.
package com.github.mikephil.charting.data;

import java.util.List;

/** Slices of a pie chart; slice i takes colour i. */
public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
