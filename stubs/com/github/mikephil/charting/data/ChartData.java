// Stand-in for MPAndroidChart's ChartData, written for this project.
package com.github.mikephil.charting.data;

/** What a chart shows: here always a single data set. */
public abstract class ChartData<T extends DataSet<?>> {

    private final T dataSet;

    protected ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    public T getDataSet() {
        return dataSet;
    }

    /** Number of entries in the data set (0 when there is none). */
    public int getEntryCount() {
        return dataSet != null ? dataSet.getEntryCount() : 0;
    }
}
