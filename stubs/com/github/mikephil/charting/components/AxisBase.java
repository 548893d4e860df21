// Stand-in for MPAndroidChart's AxisBase, written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: keeps its grid-line flag, granularity and label formatter. */
public class AxisBase extends ComponentBase {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    private boolean drawGridLines = true;
    private float granularity = 1f;
    private ValueFormatter valueFormatter = DEFAULT_FORMATTER;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Sets the label formatter; {@code null} restores the default (plain numbers). */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter != null ? formatter : DEFAULT_FORMATTER;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
