/*
 * Robolectric tests of VisualizerView inside the inflated popvis layout. They cover stepping
 * through the modes in visualizerModes with the prev and next controls, the overlay shown during
 * each switch, the controls hiding after four seconds and returning on a tap, and the long-press
 * menu on the close button that toggles landscape and portrait. Each test starts at
 * visualizerIndex 0, with VisualizerNative and ThemeUtils set up first.
 */
package net.fenvaro.tool.visualizer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import br.com.carlosrafaelgn.fplay.visualizer.OpenGLVisualizerJni;
import br.com.carlosrafaelgn.fplay.visualizer.SimpleVisualizerJni;
import musicplayer.bassbooster.equalizer.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ThemeUtils;
import unnamed.VisualizerNative;

@RunWith(RobolectricTestRunner.class)
public class VisualizerViewTest {
  private Activity activity;
  private VisualizerView view;

  @Before
  public void inflatePopvis() {
    // setup() takes the activity through create, start and resume, so the inflated popup is
    // attached to a running window.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // What EQActivity's setupVisualizerPanel has done before it opens the popup.
    VisualizerNative.init();
    ThemeUtils.init(activity);
    ThemeUtils.setDefaultColors();
    ThemeUtils.visualizerIndex = 0;
    View popup = activity.getLayoutInflater().inflate(R.layout.popvis, null);
    activity.setContentView(popup);
    view = popup.findViewById(R.id.visualizerView);
  }

  /**
   * Advances the main looper's clock by ms and runs every task that falls due, which is how the
   * tests let the view's delayed steps happen.
   */
  private static void idle(long ms) {
    ShadowLooper.idleMainLooper(ms, MILLISECONDS);
  }

  @Test
  public void switchesThroughTheFiveSlotsBehindTheOverlay() {
    // The modes are replaced before any idle, so the first switch after 300 ms already reads slot
    // 0, mode 1, which is drawn by OpenGLVisualizerJni.
    view.visualizerModes = new int[] {1, 4, 0, 3, 7};
    assertEquals(View.VISIBLE, view.overlayLayout.getVisibility());
    // 300 ms is enough for the overlay to go and the new visualizer to be placed in nextLayout.
    idle(300);
    assertEquals(View.GONE, view.overlayLayout.getVisibility());
    View first = (View) view.visualizer;
    assertEquals(OpenGLVisualizerJni.class, first.getClass());
    assertSame(view.nextLayout, first.getParent());

    view.prevButton.performClick(); // -1 wraps to slot 4, mode 7: the simple view
    assertEquals(-1, ThemeUtils.visualizerIndex);
    assertEquals(View.VISIBLE, view.overlayLayout.getVisibility());
    idle(300);
    assertEquals(SimpleVisualizerJni.class, view.visualizer.getClass());
    assertNull(first.getParent());
    assertEquals(View.GONE, view.overlayLayout.getVisibility());

    view.nextLayout.performClick(); // controls are up: a tap moves on, to slot 0
    idle(300);
    view.nextButton.performClick();
    idle(300);
    // Starting from -1, the tap and then the next button step twice, to index 1: slot 1, mode 4,
    // which is also drawn by the OpenGL view.
    assertEquals(1, ThemeUtils.visualizerIndex);
    assertEquals(OpenGLVisualizerJni.class, view.visualizer.getClass());
    assertSame(view.nextLayout, ((View) view.visualizer).getParent());
  }

  @Test
  public void aTapWhileTheControlsAreHiddenShowsThemForFourSeconds() {
    // After 4200 ms without input, the controls have hidden on their own.
    idle(4200);
    assertEquals(View.GONE, view.controlLayout.getVisibility());
    assertEquals(View.GONE, view.nextButton.getVisibility());
    Object shown = view.visualizer;

    // While the controls are hidden, a tap only brings them back: the index stays 0 and the same
    // visualizer stays.
    view.nextLayout.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, view.controlLayout.getVisibility());
    assertEquals(View.VISIBLE, view.prevButton.getVisibility());
    assertEquals(0, ThemeUtils.visualizerIndex);
    // 3500 ms after the tap the controls are still up; 600 ms more passes the four-second mark and
    // they hide.
    idle(3500);
    assertEquals(View.VISIBLE, view.controlLayout.getVisibility());
    idle(600);
    assertEquals(View.GONE, view.controlLayout.getVisibility());
    assertSame(shown, view.visualizer);
  }

  /**
   * Long-presses the close button and returns the first item of the latest popup window, failing
   * if the press was not handled or the menu is not showing.
   */
  private TextView openMenuItem() {
    assertTrue(view.closeButton.performLongClick());
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(menu.isShowing());
    return (TextView) ((ViewGroup) menu.getContentView()).getChildAt(0);
  }

  @Test
  public void theMenuItemTogglesTheRequestedOrientation() {
    view.closeButton.performClick(); // binds the context menu to the button
    TextView item = openMenuItem();
    assertEquals("LANDSCAPE", item.getText().toString());
    item.performClick();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

    // When the menu is reopened, its item offers the other orientation.
    item = openMenuItem();
    assertEquals("PORTRAIT", item.getText().toString());
    item.performClick();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
  }
}
