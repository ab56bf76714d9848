// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay, not served): draws one slice per
// entry, sized by its value, from the rotation angle (degrees clockwise from 3 o'clock; default
// 270 = 12 o'clock) in a circle filling the view; a tap (ACTION_UP) on a slice reports its entry.
// Settings without a drawing here (rotation by drag, friction, hole, legend, labels) are kept only;
// animateY redraws at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlights;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private int holeColor = Color.WHITE;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The real chart stores these highlights, draws the slices as highlighted and invalidates;
     * this stub only stores the array, draws no highlight and does not redraw.
     */
    public void highlightValues(Highlight[] highlights) {
        this.highlights = highlights;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    private List<PieEntry> entries() {
        return data.getDataSet().getEntries();
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : entries()) {
            total += entry.getY();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data the real chart writes its no-data text in the view; this stub draws nothing
        // then.
        if (data == null || total() <= 0) {
            return;
        }
        float total = total();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getDataSet().getValueTextSize() * getResources().getDisplayMetrics().density);
        float start = rotationAngle;
        for (int i = 0; i < entries().size(); i++) {
            float value = entries().get(i).getY();
            float sweep = value / total * 360f;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            if (data.isDrawValues() && sweep > 0) {
                float shown = usePercentValues ? value / total * 100f : value;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                double mid = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.WHITE);
                canvas.drawText(text, cx + (float) Math.cos(mid) * r * 0.65f,
                        cy + (float) Math.sin(mid) * r * 0.65f, paint);
            }
            start += sweep;
        }
    }

    /** Index of the slice under (x, y), or -1 outside the circle or without data. */
    private int indexAt(float x, float y) {
        if (data == null || total() <= 0) {
            return -1;
        }
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float end = 0;
        for (int i = 0; i < entries().size(); i++) {
            end += entries().get(i).getY() / total() * 360f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts as a tap here, even one that ends a drag. Tapping the slice that is
        // already selected selects it again and calls onValueSelected; the real chart clears the
        // selection on such a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            if (index < 0) {
                highlights = null;
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                PieEntry entry = entries().get(index);
                Highlight highlight = new Highlight(index, entry.getY());
                highlights = new Highlight[]{highlight};
                if (listener != null) {
                    listener.onValueSelected(entry, highlight);
                }
            }
        }
        return true;
    }
}
