// Stand-in for the chart library's line chart (outside code): holds the data it is given and draws
// a plain line through its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.d.c;
import b.b.b.a.d.e;
import b.b.b.a.d.h;
import b.b.b.a.d.i;
import b.b.b.a.e.f;
import b.b.b.a.e.j;

public class LineChart extends View {
    public f data;
    public final c description = new c();
    public final e legend = new e();
    public final i axisLeft = new i();
    public final i axisRight = new i();
    public final h xAxis = new h();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(f data) {
        this.data = data;
    }

    public c getDescription() {
        return description;
    }

    public e getLegend() {
        return legend;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public h getXAxis() {
        return xAxis;
    }

    /**
     * The flag is ignored here; in the library it turns the grid background fill on or off.
     */
    public void setDrawGridBackground(boolean draw) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float range = Math.max(1f, data.yMax - data.yMin);
        for (j set : data.i_2) {
            Path path = new Path();
            float step = getWidth() / (float) Math.max(1, set.entries.size() - 1);
            for (int n = 0; n < set.entries.size(); n++) {
                float x = set.entries.get(n).x * step;
                float y = getHeight() - (set.entries.get(n).y - data.yMin) / range * getHeight();
                if (n == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(set.lineColor);
            paint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, paint);
        }
    }
}
