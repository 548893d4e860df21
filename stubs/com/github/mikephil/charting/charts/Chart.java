// Stand-in for MPAndroidChart's Chart, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * A plain chart view that keeps its data, description and legend. The description and legend
 * are kept but not drawn, and there is no animation: {@code animateX/Y} just redraw.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    /** Shared paint for subclasses' drawing. */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps {@code data} and redraws. */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation in the stand-in: redraws at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** No animation in the stand-in: redraws at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Converts {@code value} in the given {@link TypedValue} unit to pixels. */
    protected float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Formats a value for drawing: whole numbers without a decimal part. */
    protected static String formatValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
