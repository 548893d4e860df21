// Stand-in for MPAndroidChart's PieEntry, written for this project.
package com.github.mikephil.charting.data;

/** One pie slice: a value (kept as y, with x = 0) and a label. */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "PieEntry(value=" + getValue() + ", label=" + label + ")";
    }
}
