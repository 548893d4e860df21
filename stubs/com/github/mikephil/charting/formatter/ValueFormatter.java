// Stand-in for MPAndroidChart's ValueFormatter, written for this project.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns axis values into label text; subclasses override {@link #getAxisLabel}. */
public abstract class ValueFormatter {

    /** Returns the label for {@code value} on {@code axis}; by default the plain number. */
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
