package unnamed;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.media.audiofx.Visualizer;
import android.view.ContextMenu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVisualizer;

@RunWith(RobolectricTestRunner.class)
public class VisualizerRendererTest {

  /** An engine that wants the FFT and keeps a copy of every capture. */
  static final class Recorder implements VisualizerEngine {
    final List<byte[]> captures = new ArrayList<>();
    boolean released;

    public Point getDesiredSize(int w, int h) { return new Point(w, h); }
    public int requiredOrientation() { return 0; }
    public boolean requiresHiddenControls() { return false; }
    public int requiredDataType() { return DATA_FFT; }
    public void onActivityResume() {}
    public void onActivityPause() {}
    public void cancelLoading() {}
    public void release() { released = true; }
    public void onCreateContextMenu(ContextMenu menu) {}
    public void onCapture(byte[] data) { captures.add(data.clone()); }
  }

  @Test
  public void handsEachCaptureOfTheEnginesTypeToTheEngineUntilReleased() {
    VisualizerNative.init();
    Recorder engine = new Recorder();
    VisualizerRenderer renderer = new VisualizerRenderer(RuntimeEnvironment.getApplication(), engine, 0);
    renderer.start();
    int[] frame = {0};
    ShadowVisualizer shadow = Shadow.extract(renderer.visualizer);
    shadow.setSource(new ShadowVisualizer.VisualizerSource() {
      @Override
      public int getFft(byte[] fft) {
        Arrays.fill(fft, (byte) ++frame[0]);
        return Visualizer.SUCCESS;
      }
    });

    ShadowLooper.idleMainLooper(2 * VisualizerRenderer.FRAME_MS, MILLISECONDS);
    assertEquals(3, engine.captures.size());
    byte[] third = new byte[VisualizerNative.captureSize];
    Arrays.fill(third, (byte) 3);
    assertArrayEquals(third, engine.captures.get(2));

    renderer.release();
    assertTrue(engine.released);
    ShadowLooper.idleMainLooper(10 * VisualizerRenderer.FRAME_MS, MILLISECONDS);
    assertEquals(3, engine.captures.size());
  }
}
