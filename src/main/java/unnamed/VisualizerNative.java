/*
 * Holds the one capture size that every VisualizerRenderer requests, set by init from the
 * platform's capture-size range.
 */
package unnamed;

import android.media.audiofx.Visualizer;

/** Set up once before any VisualizerRenderer runs: the capture size the renderers ask for. */
public final class VisualizerNative {
    public static int captureSize;

    public static void init() {
        // Zero means not yet set, so later calls keep the first value.
        if (captureSize == 0) {
            // The largest size the platform offers; 1024, the usual largest, where it reports none.
            int[] range = Visualizer.getCaptureSizeRange();
            captureSize = (range != null) ? range[1] : 1024;
        }
    }

    private VisualizerNative() {
    }
}
