// Stand-in for MPAndroidChart's DataSet, written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A labelled list of entries with its colours and value-drawing flag. */
public abstract class DataSet<E extends Entry> {

    private final List<E> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    /** Keeps a copy of {@code entries} (a {@code null} list is kept as empty). */
    protected DataSet(List<E> entries, String label) {
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<>();
        this.label = label;
        colors.add(Color.GRAY);
    }

    /** The entries, in the order given; read-only. */
    public List<E> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    /** Replaces all colours with this one. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Replaces all colours; entry i uses colour i, wrapping round when there are fewer. */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) {
            this.colors.add(c);
        }
        if (this.colors.isEmpty()) {
            this.colors.add(Color.GRAY);
        }
    }

    /** The first colour. */
    public int getColor() {
        return colors.get(0);
    }

    /** The colour for entry {@code index}, wrapping round the colour list. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** All colours; read-only. */
    public List<Integer> getColors() {
        return Collections.unmodifiableList(colors);
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
