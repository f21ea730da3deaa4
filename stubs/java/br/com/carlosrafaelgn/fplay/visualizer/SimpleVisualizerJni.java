/*
 * Reuses the parent's capture storage and outline paint, but requests waveform data and draws a
 * line.
 */
package br.com.carlosrafaelgn.fplay.visualizer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the outside simple (non-GL) renderer: a plain view that draws the last waveform
 * capture it was handed (unsigned 8-bit samples, 128 the centre line) as a line across its width.
 */
public class SimpleVisualizerJni extends OpenGLVisualizerJni {
    public SimpleVisualizerJni(Context context) {
        super(context, false, 0);
    }

    @Override
    public int requiredDataType() {
        return DATA_WAVEFORM;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.length < 2) {
            return;
        }
        float step = getWidth() / (float) (data.length - 1);
        float mid = getHeight() / 2f;
        float scale = getHeight() / 256f;
        for (int i = 1; i < data.length; i++) {
            canvas.drawLine((i - 1) * step, mid - ((data[i - 1] & 0xff) - 128) * scale,
                    i * step, mid - ((data[i] & 0xff) - 128) * scale, paint);
        }
    }
}
