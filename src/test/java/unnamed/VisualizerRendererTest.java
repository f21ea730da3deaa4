/*
 * Tests VisualizerRenderer with a recording engine and a shadowed Visualizer. Captures of the
 * engine's requested data type are delivered once per frame from the main looper until release. A
 * Visualizer that throws without the microphone permission leaves the activity's controller
 * without one until a canvas click after the grant. Dismissing the full-screen popup releases its
 * renderer's visualizer.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import android.graphics.Point;
import android.media.audiofx.Visualizer;
import android.view.ContextMenu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import musicplayer.bassbooster.equalizer.R;
import net.fenvaro.tool.visualizer.VisualizerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import wdtc.com.app.equalizer.EQActivity;
import wdtc.com.app.equalizer.StartApp;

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
    /**
     * Each capture is cloned so that later writes to the caller's buffer cannot change frames
     * already stored.
     */
    public void onCapture(byte[] data) { captures.add(data.clone()); }
  }

  @Test
  public void handsEachCaptureOfTheEnginesTypeToTheEngineUntilReleased() {
    // Must run first, because the expected capture length below is read from
    // VisualizerNative.captureSize.
    VisualizerNative.init();
    Recorder engine = new Recorder();
    VisualizerRenderer renderer = new VisualizerRenderer(RuntimeEnvironment.getApplication(), engine, 0);
    renderer.start();
    int[] frame = {0};
    // The source is attached after start. Every getFft call fills the buffer with an incrementing
    // frame counter, so the captures read 1, 2, 3.
    ShadowVisualizer shadow = Shadow.extract(renderer.visualizer);
    shadow.setSource(new ShadowVisualizer.VisualizerSource() {
      @Override
      public int getFft(byte[] fft) {
        Arrays.fill(fft, (byte) ++frame[0]);
        return Visualizer.SUCCESS;
      }
    });

    // Two frame intervals give three captures, so one is taken immediately and then one per
    // interval. The third capture is all 3s.
    ShadowLooper.idleMainLooper(2 * VisualizerRenderer.FRAME_MS, MILLISECONDS);
    assertEquals(3, engine.captures.size());
    byte[] third = new byte[VisualizerNative.captureSize];
    Arrays.fill(third, (byte) 3);
    assertArrayEquals(third, engine.captures.get(2));

    // Release must reach the engine. Ten further intervals add no capture, which shows the frame
    // loop has stopped.
    renderer.release();
    assertTrue(engine.released);
    ShadowLooper.idleMainLooper(10 * VisualizerRenderer.FRAME_MS, MILLISECONDS);
    assertEquals(3, engine.captures.size());
  }

  /** A phone's Visualizer: its constructor throws while RECORD_AUDIO is not granted. */
  @Implements(Visualizer.class)
  public static class PhoneVisualizer extends ShadowVisualizer {
    /**
     * The real object lets the shadow run Visualizer's own constructor once the permission is
     * present.
     */
    @RealObject Visualizer real;

    @Implementation
    protected void __constructor__(int audioSession) {
      // Throwing from the constructor reproduces a refused Visualizer, so the activity's handling
      // of construction failure is what gets tested.
      if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        throw new RuntimeException("Cannot initialize Visualizer engine, error: -3");
      }
      Shadow.invokeConstructor(Visualizer.class, real, ClassParameter.from(int.class, audioSession));
    }
  }

  @Test
  @Config(shadows = PhoneVisualizer.class)
  public void aRefusedVisualizerLeavesTheRendererIdleUntilAReloadAfterTheGrant() {
    // Started without RECORD_AUDIO, the controller's visualizer stays null. After the grant, the
    // canvas click is what reloads it.
    EQActivity a = StartApp.start(StartApp.launcherIntent());
    assertNull(a.visualizerController.visualizer);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    a.layout_canvas.performClick();
    assertNotNull(a.visualizerController.visualizer);
  }

  @Test
  public void closingTheFullScreenPopupReleasesItsRenderer() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    EQActivity a = StartApp.start(StartApp.launcherIntent());
    // The full-screen button opens the popup. Idling 300 ms runs the pending main-looper work
    // before the popup's renderer is read.
    a.fullView.performClick();
    ShadowLooper.idleMainLooper(300, MILLISECONDS);
    VisualizerRenderer popup = ((VisualizerView) a.unfullPopup.getContentView().findViewById(R.id.visualizerView)).renderer;
    assertNotNull(popup.visualizer);
    // Dismissing the popup must release its renderer, which clears the renderer's visualizer
    // field.
    a.unfullPopup.dismiss();
    assertNull(popup.visualizer);
  }
}
