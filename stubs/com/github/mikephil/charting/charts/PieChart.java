// Stand-in for MPAndroidChart's PieChart, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * A pie chart view: one slice per entry in the entry's colour, labelled with the entry label
 * (and its value or percentage when values are drawn), and the centre text in the middle.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText;
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether drawn values are percentages of the total rather than the raw values. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Centre text size in sp. */
    public void setCenterTextSize(float sizeSp) {
        this.centerTextSize = sizeSp;
        invalidate();
    }

    public float getCenterTextSize() {
        return centerTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - toPx(TypedValue.COMPLEX_UNIT_DIP, 8);
        paint.setTextAlign(Paint.Align.CENTER);

        // With null data the view stays blank apart from the centre text; MPAndroidChart's chart
        // shows its no-data text instead and draws no centre text.
        PieDataSet set = getData() != null ? getData().getDataSet() : null;
        float total = 0f;
        if (set != null) {
            for (PieEntry e : set.getEntries()) total += Math.max(e.getValue(), 0f);
        }
        // No hole is cut in the middle here, so slices run to the centre and the centre text lies
        // over them; MPAndroidChart's PieChart draws a hole by default.
        if (radius > 0 && total > 0) {
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 11));
            float start = -90f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntries().get(i);
                float sweep = Math.max(e.getValue(), 0f) / total * 360f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);

                String text = e.getLabel() != null ? e.getLabel() : "";
                if (set.isDrawValuesEnabled()) {
                    text += " " + (usePercentValues
                            ? formatValue(e.getValue() / total * 100f) + " %"
                            : formatValue(e.getValue()));
                }
                double mid = Math.toRadians(start + sweep / 2f);
                paint.setColor(Color.WHITE);
                canvas.drawText(text.trim(), cx + (float) Math.cos(mid) * radius * 0.6f,
                        cy + (float) Math.sin(mid) * radius * 0.6f, paint);
                start += sweep;
            }
        }

        if (centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, centerTextSize));
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
