// Stand-in for MPAndroidChart's BarLineChartBase, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * A chart with an x-axis and a right axis. Draws the x labels (through the axis' formatter),
 * optional grid lines and values, and leaves the entries to {@link #drawData}. The right axis is
 * kept but not drawn.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final AxisBase axisRight = new AxisBase();
    private final RectF plot = new RectF();
    private float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    /** Draws the data set's entries using {@link #pixelX} and {@link #pixelY}. */
    protected abstract void drawData(Canvas canvas);

    /** Pixel column of x value {@code x}; the plot spans half a unit beyond the outer entries. */
    protected float pixelX(float x) {
        return plot.left + (x - minX) / (maxX - minX) * plot.width();
    }

    /** Pixel row of y value {@code y}; the plot spans from min(0, lowest y) to the highest y. */
    protected float pixelY(float y) {
        return plot.bottom - (y - minY) / (maxY - minY) * plot.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        T data = getData();
        if (data == null || data.getEntryCount() == 0) return;
        List<? extends Entry> entries = data.getDataSet().getEntries();

        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = 0f;
        maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        minX -= 0.5f;
        maxX += 0.5f;
        if (maxY <= minY) maxY = minY + 1f;

        float margin = toPx(TypedValue.COMPLEX_UNIT_DIP, 8);
        float labelSpace = xAxis.isEnabled() ? toPx(TypedValue.COMPLEX_UNIT_SP, 16) : 0f;
        boolean labelsAtTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        plot.set(getPaddingLeft() + margin,
                getPaddingTop() + margin + (labelsAtTop ? labelSpace : 0f),
                getWidth() - getPaddingRight() - margin,
                getHeight() - getPaddingBottom() - margin - (labelsAtTop ? 0f : labelSpace));

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 10));
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled()) {
            for (Entry e : entries) {
                float x = pixelX(e.getX());
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, plot.top, x, plot.bottom, paint);
                }
                paint.setColor(Color.DKGRAY);
                String label = xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis);
                float y = labelsAtTop ? plot.top - margin / 2 : plot.bottom + labelSpace;
                canvas.drawText(label, x, y, paint);
            }
        }

        drawData(canvas);

        if (data.getDataSet().isDrawValuesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            for (Entry e : entries) {
                canvas.drawText(formatValue(e.getY()), pixelX(e.getX()), pixelY(e.getY()) - margin / 2,
                        paint);
            }
        }
    }
}
