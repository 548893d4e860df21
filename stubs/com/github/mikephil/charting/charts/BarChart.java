// Stand-in for MPAndroidChart's BarChart, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** A bar chart view: one bar per entry, from zero to its y value, in the entry's colour. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarDataSet set = getData().getDataSet();
        float half = getData().getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntries().get(i);
            paint.setColor(set.getColor(i));
            canvas.drawRect(pixelX(e.getX() - half), pixelY(Math.max(e.getY(), 0f)),
                    pixelX(e.getX() + half), pixelY(Math.min(e.getY(), 0f)), paint);
        }
    }
}
