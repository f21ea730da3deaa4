/*
 * The contract between a host screen and a visualizer view: size and orientation queries,
 * lifecycle calls forwarded from the activity, menu items, and delivery of captures in the data
 * type it chose.
 */
package unnamed;

import android.graphics.Point;
import android.view.ContextMenu;

/** A visualizer view: what its host asks of it, and the captures a VisualizerRenderer hands it. */
public interface VisualizerEngine {
    /** requiredDataType: the waveform (unsigned 8-bit samples) or the FFT (Visualizer.getFft's layout). */
    int DATA_WAVEFORM = 1;
    /**
     * The two values requiredDataType may return; no other value is defined.
     */
    int DATA_FFT = 2;

    /** The size it wants, given the space available. */
    Point getDesiredSize(int availableWidth, int availableHeight);

    /** An ActivityInfo.SCREEN_ORIENTATION_* it needs, or 0 when any will do. */
    int requiredOrientation();

    boolean requiresHiddenControls();

    /** DATA_WAVEFORM or DATA_FFT: what the renderer captures for it. */
    int requiredDataType();

    void onActivityResume();

    void onActivityPause();

    void cancelLoading();

    void release();

    /** Adds its own items to the host's context menu. */
    void onCreateContextMenu(ContextMenu menu);

    /** One capture of requiredDataType, on the main thread; data is reused by the next capture. */
    void onCapture(byte[] data);
}
