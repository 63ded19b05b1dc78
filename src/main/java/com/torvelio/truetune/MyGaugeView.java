/*
 * Draws a half-circle gauge: a grey arc, a green tick at its top for 50, optional labels at every
 * 25 from 0 to 100, and a two-tone needle pointing at targetValue. Both setters store their value
 * and call invalidate, so onDraw repaints from the view's current size; angleOf turns a value into
 * radians and triangle builds each half of the needle.
 */
package com.torvelio.truetune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half dial from 0 on the left to 100 on the right, with a needle at the target value.
 */
public class MyGaugeView extends View {
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needleLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needleRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Package-visible so the tuner tests can read where the needle points; 50 is the centre.
     */
    float targetValue = 50;
    private boolean showRangeValues = false;

    public MyGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(8);
        dialPaint.setColor(Color.DKGRAY);
        centrePaint.setStrokeWidth(8);
        centrePaint.setColor(Color.rgb(34, 139, 34));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32);
        textPaint.setTextAlign(Paint.Align.CENTER);
        needleLeftPaint.setColor(Color.rgb(139, 0, 0));
        needleRightPaint.setColor(Color.RED);
    }

    public void setTargetValue(float value) {
        targetValue = value;
        invalidate();
    }

    public void setShowRangeValues(boolean show) {
        showRangeValues = show;
        invalidate();
    }

    public Paint getDefaultNeedleLeftPaint() {
        return needleLeftPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        // The pivot sits near the bottom edge. The radius is capped at 35% of the width and 65% of
        // the height, so labels at 1.15 radius stay inside the view: at most 0.4025 of the width
        // from the centre, and 0.1525 of the height from the top.
        float centreY = getHeight() * 0.9f;
        float radius = Math.min(getWidth() * 0.35f, getHeight() * 0.65f);
        // A start of 180° swept 180° clockwise traces the upper half of the circle, from left to
        // right.
        canvas.drawArc(new RectF(centreX - radius, centreY - radius, centreX + radius, centreY + radius),
                180, 180, false, dialPaint);
        // The tick points straight up, which is where angleOf(50) aims the needle.
        canvas.drawLine(centreX, centreY - radius * 0.9f, centreX, centreY - radius, centrePaint);

        if (showRangeValues) {
            for (int value = 0; value <= 100; value += 25) {
                double angle = angleOf(value);
                canvas.drawText(String.valueOf(value),
                        centreX + (float) Math.cos(angle) * radius * 1.15f,
                        centreY - (float) Math.sin(angle) * radius * 1.15f, textPaint);
            }
        }

        // The needle is a thin triangle from the centre to the dial, drawn as two halves.
        double angle = angleOf(targetValue);
        // Screen y grows downward, so the sine is subtracted to put angles between 0 and π above
        // the pivot.
        float tipX = centreX + (float) Math.cos(angle) * radius * 0.95f;
        float tipY = centreY - (float) Math.sin(angle) * radius * 0.95f;
        // The vector (sin, cos) is perpendicular to the needle's on-screen direction (cos, −sin).
        // At 50 it is (10, 0), so the base corners sit 10 px either side of the pivot.
        float sideX = (float) Math.sin(angle) * 10;
        float sideY = (float) Math.cos(angle) * 10;
        canvas.drawPath(triangle(centreX, centreY, centreX - sideX, centreY - sideY, tipX, tipY), needleLeftPaint);
        canvas.drawPath(triangle(centreX, centreY, centreX + sideX, centreY + sideY, tipX, tipY), needleRightPaint);
    }

    private static double angleOf(float value) {
        // 0 maps to π (left), 50 to π/2 (up) and 100 to 0 (right); values outside 0..100 swing the
        // needle below the horizontal.
        return Math.PI * (1 - value / 100);
    }

    private static Path triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        return path;
    }
}
