/*
 * Lifecycle hooks do nothing, and release only drops the stored capture. onCapture copies each
 * capture into its own array and requests a redraw; onDraw draws nothing until a capture holds at
 * least BARS bins.
 */
package br.com.carlosrafaelgn.fplay.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.ContextMenu;
import android.view.View;

import unnamed.VisualizerEngine;

/**
 * Stand-in for the outside OpenGL spectrum renderer (no GL here): a plain view that draws the last
 * FFT capture it was handed as BARS bars across its width, filled or outlined; mode picks the
 * colour.
 */
public class OpenGLVisualizerJni extends View implements VisualizerEngine {
    static final int BARS = 32;
    static final int[] COLORS = { 0xff00c0ff, 0xffff8000, 0xff40ff40, 0xffff40ff, 0xffffff40 };

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    byte[] data;

    public OpenGLVisualizerJni(Context context, boolean filled, int mode) {
        super(context);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(COLORS[Math.abs(mode) % COLORS.length]);
    }

    @Override
    public Point getDesiredSize(int availableWidth, int availableHeight) {
        return new Point(availableWidth, availableHeight);
    }

    @Override
    public int requiredOrientation() {
        return 0;
    }

    @Override
    public boolean requiresHiddenControls() {
        return false;
    }

    @Override
    public int requiredDataType() {
        return DATA_FFT;
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void release() {
        data = null;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu) {
    }

    @Override
    public void onCapture(byte[] capture) {
        if (data == null || data.length != capture.length) {
            data = new byte[capture.length];
        }
        System.arraycopy(capture, 0, data, 0, capture.length);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bins = (data == null) ? 0 : data.length / 2;
        if (bins < BARS) {
            return;
        }
        float barWidth = getWidth() / (float) BARS;
        int h = getHeight();
        for (int i = 0; i < BARS; i++) {
            // Bin k > 0 is the pair (data[2k], data[2k + 1]); a bar shows the first bin of its share.
            int k = 1 + i * (bins - 1) / BARS;
            float magnitude = (float) Math.hypot(data[2 * k], data[2 * k + 1]) / 128f;
            canvas.drawRect(i * barWidth, h - Math.min(1f, magnitude) * h, (i + 1) * barWidth - 1, h, paint);
        }
    }
}
