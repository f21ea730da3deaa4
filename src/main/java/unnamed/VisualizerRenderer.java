/*
 * Polls the platform Visualizer on the main looper. start creates and enables it, run reads one
 * capture per frame into a reused buffer and reposts itself, and destroy or release ends the loop.
 * VisualizerNative.init must run before start, because start passes its captureSize to the
 * Visualizer.
 */
package unnamed;

import android.app.Application;
import android.media.audiofx.Visualizer;
import android.os.Handler;

/**
 * Captures the output of an audio session (0: the output mix) with the platform Visualizer, at
 * VisualizerNative.captureSize, every FRAME_MS on the main thread, and hands each capture of the
 * engine's data type to the engine, until released or destroyed.
 */
public final class VisualizerRenderer implements Runnable {
    public static final int FRAME_MS = 33;

    private final Handler handler;
    private final int audioSessionId;
    private final VisualizerEngine engine;
    Visualizer visualizer;
    /**
     * Sized from the capture size the Visualizer reports back after setCaptureSize, not from the
     * size asked for.
     */
    private byte[] data;

    public VisualizerRenderer(Application application, VisualizerEngine engine, int audioSessionId) {
        this.handler = new Handler(application.getMainLooper());
        this.engine = engine;
        this.audioSessionId = audioSessionId;
    }

    /** Leaves the renderer idle when the platform refuses the Visualizer (no RECORD_AUDIO yet). */
    public void start() {
        try {
            visualizer = new Visualizer(audioSessionId);
        } catch (RuntimeException e) {
            return;
        }
        visualizer.setCaptureSize(VisualizerNative.captureSize);
        data = new byte[visualizer.getCaptureSize()];
        visualizer.setEnabled(true);
        handler.post(this);
    }

    @Override
    public void run() {
        if (engine.requiredDataType() == VisualizerEngine.DATA_FFT) {
            visualizer.getFft(data);
        } else {
            visualizer.getWaveForm(data);
        }
        engine.onCapture(data);
        // Each run reposts itself, so the loop continues until destroy removes the pending
        // callback; run therefore relies on start having succeeded.
        handler.postDelayed(this, FRAME_MS);
    }

    /** Stops capturing and frees the platform Visualizer; the engine is left to its owner. */
    public void destroy() {
        // Removing the pending callback first keeps run from touching the Visualizer after it has
        // been released and set to null.
        handler.removeCallbacks(this);
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    /** Stops capturing, frees the platform Visualizer and releases the engine too. */
    public void release() {
        destroy();
        engine.release();
    }
}
