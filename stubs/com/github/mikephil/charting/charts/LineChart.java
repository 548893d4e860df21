// Stand-in for MPAndroidChart's LineChart, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** A line chart view: straight segments between points, with a circle on each point. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineDataSet set = getData().getDataSet();
        Path path = new Path();
        // Segments here are always straight, whatever the data set's mode; MPAndroidChart draws
        // curves for CUBIC_BEZIER.
        for (Entry e : set.getEntries()) {
            if (path.isEmpty()) {
                path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
            } else {
                path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(toPx(TypedValue.COMPLEX_UNIT_DIP, set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getCircleColor());
        float radius = toPx(TypedValue.COMPLEX_UNIT_DIP, set.getCircleRadius());
        for (Entry e : set.getEntries()) {
            canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius, paint);
        }
    }
}
