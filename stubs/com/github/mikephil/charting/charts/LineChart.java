// Stand-in for the chart library's line chart (the library is not served): a view that draws its
// data set's points as a line, scaled to the view, in the set's width and colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Takes in changed data: recomputes the range the points are scaled to. */
    public void notifyDataSetChanged() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (Entry point : data.set.points) {
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, unlike the library's chart, which shows its
        // no-data text.
        if (data == null || data.set.points.isEmpty()) {
            return;
        }
        LineDataSet set = data.set;
        int lineColour = firstColour(set.mColors);
        int circleColour = firstColour(set.mCircleColors);
        paint.setStrokeWidth(set.mLineWidth);
        float previousX = 0, previousY = 0;
        for (int i = 0; i < set.points.size(); i++) {
            Entry point = set.points.get(i);
            float x = scale(point.x, minX, maxX, getWidth());
            float y = getHeight() - scale(point.y, minY, maxY, getHeight());
            if (i > 0) {
                paint.setColor(lineColour);
                canvas.drawLine(previousX, previousY, x, y, paint);
            }
            paint.setColor(circleColour);
            // Circles use the line width as their radius here; the library's data set has a
            // separate circle radius.
            canvas.drawCircle(x, y, set.mLineWidth, paint);
            previousX = x;
            previousY = y;
        }
    }

    private static int firstColour(List<Integer> colours) {
        return colours == null || colours.isEmpty() ? 0xFF000000 : colours.get(0);
    }

    private static float scale(float value, float min, float max, int size) {
        return max > min ? (value - min) / (max - min) * size : size / 2f;
    }
}
