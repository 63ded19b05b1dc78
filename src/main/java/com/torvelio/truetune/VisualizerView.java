/*
 * Draws a byte buffer as a waveform line across the view: setWaveform stores the array and
 * invalidates, and onDraw joins neighbouring samples with segments, drawing nothing for arrays
 * shorter than two samples.
 */
package com.torvelio.truetune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the tuner's waveform: big-endian 16-bit samples, two bytes each, as a line.
 */
public class VisualizerView extends View {
    byte[] bytes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2);
        paint.setColor(Color.rgb(0, 137, 123));
    }

    public void setWaveform(byte[] bytes) {
        this.bytes = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null || bytes.length < 4) {
            return;
        }
        // The high byte of each sample gives its height.
        int count = bytes.length / 2;
        // Each segment needs four floats (x1, y1, x2, y2), and count samples make count−1
        // segments; a 10-byte array gives 5 samples and 16 floats.
        float[] points = new float[(count - 1) * 4];
        for (int i = 0; i < count - 1; i++) {
            points[i * 4] = getWidth() * i / (float) (count - 1);
            // A signed byte (−128..127) times height/256 moves at most half the height from the
            // middle; a high byte of 64 lands a quarter height above it.
            points[i * 4 + 1] = getHeight() / 2f - bytes[2 * i] * getHeight() / 256f;
            points[i * 4 + 2] = getWidth() * (i + 1) / (float) (count - 1);
            points[i * 4 + 3] = getHeight() / 2f - bytes[2 * i + 2] * getHeight() / 256f;
        }
        canvas.drawLines(points, paint);
    }
}
