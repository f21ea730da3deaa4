/*
 * Tests Snack's parcel form and SnackContainer's show, swipe and queue logic under Robolectric.
 * snack() builds a Snack by writing a parcel in the order CREATOR reads it. The container tests
 * put entries into container.queue themselves and call showEntry. They then finish the hide
 * animation by hand with endHide, so the next entry or the hidden state follows without a looper.
 */
package wetc.mylibrary.snackbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.SnackListener;

@RunWith(RobolectricTestRunner.class)
public class SnackTest {

  /**
   * The fields must go in exactly the order CREATOR reads them, because a missing or extra write
   * shifts every later field. 1500 reads back as delay, 48 as height, and the dark gray list as
   * the background colour.
   */
  private static Snack snack(String text, String action) {
    Parcel p = Parcel.obtain();
    p.writeString(text);
    p.writeString(action);
    p.writeInt(0);
    p.writeParcelable(null, 0);
    p.writeInt(1500);
    p.writeParcelable(ColorStateList.valueOf(Color.WHITE), 0);
    p.writeParcelable(ColorStateList.valueOf(Color.DKGRAY), 0);
    p.writeInt(48);
    p.writeValue(null);
    // Rewinds so that CREATOR reads from the start.
    p.setDataPosition(0);
    return Snack.CREATOR.createFromParcel(p);
  }

  @Test
  public void snackSurvivesAParcelRoundTrip() {
    Snack in = snack("Saved", "Undo");
    // Set after building so the round trip shows that the typeface is written; it comes back with
    // style BOLD.
    in.typeface = Typeface.DEFAULT_BOLD;
    Parcel p = Parcel.obtain();
    in.writeToParcel(p, 0);
    p.setDataPosition(0);
    Snack out = Snack.CREATOR.createFromParcel(p);
    assertEquals("Saved", out.text);
    assertEquals("Undo", out.actionText);
    assertEquals(1500, out.delay);
    assertEquals(48, out.height);
    assertEquals(Color.DKGRAY, out.backgroundColor.getDefaultColor());
    assertEquals(Typeface.BOLD, out.typeface.getStyle());
  }

  @Test
  @Config(qualifiers = "hdpi")
  public void aSwipeDismissesOnceAndTheHeightScalesByTheExactDensity() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SnackContainer container = new SnackContainer(activity, null);
    activity.setContentView(container);
    List<Integer> gone = new ArrayList<>();
    SnackContainer.Entry e = new SnackContainer.Entry();
    e.view = new View(activity);
    e.titleView = new TextView(activity);
    e.actionView = new TextView(activity);
    e.snack = snack("Saved", null);
    e.callback = new SnackListener() {
      @Override public void onShown(int queued) { }
      @Override public void onDismissed(int queued) { gone.add(queued); }
    };
    container.queue.add(e);
    container.showEntry(e);
    assertEquals(72, e.view.getLayoutParams().height);
    // Sends four move events in a row; onDismissed must still be called only once, with 1.
    for (int y = 1000; y < 1004; y++) {
      e.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
    }
    assertEquals(List.of(1), gone);
  }

  @Test
  public void containerShowsQueuedEntriesInTurnAndHidesWhenEmpty() {
    // The application context is enough here; no activity is needed.
    SnackContainer container = new SnackContainer(RuntimeEnvironment.getApplication(), null);
    List<String> events = new ArrayList<>();
    for (String text : new String[] {"one", "two"}) {
      SnackContainer.Entry e = new SnackContainer.Entry();
      e.view = new View(container.getContext());
      e.titleView = new TextView(container.getContext());
      e.actionView = new TextView(container.getContext());
      e.snack = snack(text, null);
      e.callback = new SnackListener() {
        @Override public void onShown(int queued) { events.add("shown " + text + " " + queued); }
        @Override public void onDismissed(int queued) { events.add("gone " + text + " " + queued); }
      };
      container.queue.add(e);
    }
    // Showing the head while two entries are queued reports 2 to onShown.
    container.showEntry(container.queue.peek());
    assertEquals("one", container.queue.peek().titleView.getText().toString());
    assertEquals(View.VISIBLE, container.getVisibility());

    // After the first hide ends, the next entry's view is the container's first child and the
    // container stays visible. After the second hide the queue is empty and the container is GONE.
    endHide(container);
    assertEquals(View.VISIBLE, container.getVisibility());
    assertEquals(container.queue.peek().view, container.getChildAt(0));
    endHide(container);
    assertEquals(View.GONE, container.getVisibility());
    // The counts are the queue size: 2 when the first entry is shown, 1 after it goes and the
    // second is shown, and 0 after the second goes.
    assertEquals(List.of("shown one 2", "gone one 1", "shown two 1", "gone two 0"), events);
  }

  private static void endHide(SnackContainer container) {
    // Restarting at time 0 and then sampling at 0 and at 1000 ms runs the animation to its end, so
    // its end listener fires synchronously. This works only if the hide duration is no longer than
    // 1000 ms.
    container.hideAnimation.reset();
    container.hideAnimation.setStartTime(0);
    container.hideAnimation.getTransformation(0, new Transformation());
    container.hideAnimation.getTransformation(1000, new Transformation());
  }
}
