/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves.
 * A plain View that draws its LineData as lines over the x labels: the left axis with its grid, the
 * x labels below, each data set as a line with circles and values, and the legend above. Touch,
 * drag and scale settings are kept but this stand-in draws no gestures.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {

    private static final int GRID_LINES = 5;

    private LineData data;
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    /**
     * These three flags are kept but never read. This View handles no touches, while the library's
     * chart highlights, drags and zooms on touch when they are set.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private Legend legend = new Legend();
    private XAxis xAxis = new XAxis();
    private YAxis axisLeft = new YAxis();
    private YAxis axisRight = new YAxis();
    private float phaseX = 1f;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(10f));
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(1f));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataTextDescription(String noDataTextDescription) {
        this.noDataTextDescription = noDataTextDescription;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null || data.getXVals().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            if (noDataTextDescription != null && noDataTextDescription.length() > 0) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f,
                        getHeight() / 2f + textPaint.getTextSize() * 1.5f, textPaint);
            }
            return;
        }

        List<String> xVals = data.getXVals();
        List<ILineDataSet> dataSets = data.getDataSets();
        float textHeight = textPaint.getTextSize();

        float left = getPaddingLeft() + (axisLeft.isEnabled() ? dp(40f) : dp(10f));
        // An enabled right axis only reserves this margin here and nothing is drawn in it. The
        // library draws labels and a grid for an enabled right axis, and that axis is enabled by
        // default.
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(40f) : dp(10f));
        float top = getPaddingTop() + textHeight * 2.5f;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2.5f;

        float yMin = Math.min(0f, data.getYMin());
        float yMax = data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float xStep = xVals.size() > 1 ? (right - left) / (xVals.size() - 1) : 0f;

        // left axis: value labels and grid
        if (axisLeft.isEnabled()) {
            gridPaint.setPathEffect(axisLeft.getGridDashPathEffect());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // This always draws six labels in five equal steps, each rounded to a whole number.
            // The library picks its own label count and step.
            for (int i = 0; i <= GRID_LINES; i++) {
                float value = yMin + (yMax - yMin) * i / GRID_LINES;
                float y = bottom - (bottom - top) * i / GRID_LINES;
                Path grid = new Path();
                grid.moveTo(left, y);
                grid.lineTo(right, y);
                canvas.drawPath(grid, gridPaint);
                canvas.drawText(String.valueOf(Math.round(value)), left - dp(4f), y + textHeight / 3f, textPaint);
            }
            gridPaint.setPathEffect(null);
            if (axisLeft.isDrawZeroLineEnabled() && yMin < 0f) {
                float zeroY = bottom - (0f - yMin) / (yMax - yMin) * (bottom - top);
                canvas.drawLine(left, zeroY, right, zeroY, gridPaint);
            }
        }

        // x labels below the chart
        if (xAxis.isEnabled()) {
            // Every x label is drawn, and always below the chart whatever XAxis position is set.
            // The library puts x labels on top by default and skips labels that would overlap.
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), left + xStep * i, bottom + textHeight * 1.5f, textPaint);
            }
        }

        // the data sets
        float clipRight = left + (right - left) * phaseX;
        for (ILineDataSet dataSet : dataSets) {
            Path path = new Path();
            boolean started = false;
            for (Entry entry : dataSet.getEntries()) {
                float x = left + xStep * entry.getXIndex();
                if (x > clipRight) {
                    break;
                }
                float y = bottom - (entry.getVal() - yMin) / (yMax - yMin) * (bottom - top);
                if (started) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    started = true;
                }
            }
            if (!started) {
                continue;
            }

            linePaint.setPathEffect(null);
            if (dataSet.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                List<Entry> entries = dataSet.getEntries();
                int last = entries.get(entries.size() - 1).getXIndex();
                fill.lineTo(Math.min(left + xStep * last, clipRight), bottom);
                fill.lineTo(left + xStep * entries.get(0).getXIndex(), bottom);
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(dataSet.getColor());
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
            }

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(dataSet.getColor());
            linePaint.setStrokeWidth(dp(dataSet.getLineWidth()));
            canvas.drawPath(path, linePaint);

            textPaint.setTextAlign(Paint.Align.CENTER);
            float textSize = textPaint.getTextSize();
            textPaint.setTextSize(dp(dataSet.getValueTextSize()));
            linePaint.setStyle(Paint.Style.FILL);
            for (Entry entry : dataSet.getEntries()) {
                float x = left + xStep * entry.getXIndex();
                if (x > clipRight) {
                    break;
                }
                float y = bottom - (entry.getVal() - yMin) / (yMax - yMin) * (bottom - top);
                float radius = dp(dataSet.getCircleRadius());
                linePaint.setColor(dataSet.getCircleColor());
                canvas.drawCircle(x, y, radius, linePaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, linePaint);
                }
                canvas.drawText(String.valueOf(entry.getVal()), x, y - radius - dp(2f), textPaint);
            }
            textPaint.setTextSize(textSize);
        }

        // legend, centred above the chart, each data set as a short line and its label
        float formWidth = dp(16f);
        float spacing = dp(8f);
        float legendWidth = 0f;
        for (ILineDataSet dataSet : dataSets) {
            legendWidth += formWidth + dp(4f) + textPaint.measureText(String.valueOf(dataSet.getLabel())) + spacing;
        }
        float legendX = (getWidth() - legendWidth) / 2f;
        float legendY = getPaddingTop() + textHeight;
        // The legend is always centred above the chart, whatever Legend position or form is set.
        // The library places it by the position that is set.
        textPaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(3f));
        for (ILineDataSet dataSet : dataSets) {
            linePaint.setColor(dataSet.getColor());
            canvas.drawLine(legendX, legendY - textHeight / 3f, legendX + formWidth, legendY - textHeight / 3f, linePaint);
            legendX += formWidth + dp(4f);
            String label = String.valueOf(dataSet.getLabel());
            canvas.drawText(label, legendX, legendY, textPaint);
            legendX += textPaint.measureText(label) + spacing;
        }

        // description, bottom right
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(10f),
                    getHeight() - getPaddingBottom() - dp(4f), textPaint);
        }
    }
}
