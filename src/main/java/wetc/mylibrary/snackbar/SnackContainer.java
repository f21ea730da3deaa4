/*
 * Shows snacks from a queue one at a time inside a FrameLayout; the head of the queue is the snack
 * on screen. displayEntry attaches the entry's view, fills its text, action and colours, slides
 * and fades it in, and schedules dismissRunnable when the delay is positive. Dismissal runs
 * hideAnimation, whose end listener removes the views, polls and reports the shown entry, then
 * shows the new head or hides the container. A downward drag past the screen bottom dismisses at
 * once and empties the queue. Nothing in this class adds to queue.
 */
package wetc.mylibrary.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.SnackListener;

/**
 * Root view that shows the queued snacks one after another.
 */
class SnackContainer extends FrameLayout {

  /**
   * The head stays in the queue while it is shown and is polled only when the hide animation ends.
   */
  public Queue<Entry> queue = new LinkedList<>();

  public AnimationSet showAnimation;
  public AnimationSet hideAnimation;

  /**
   * Set on every touch event, including down, so each move measures from the event before it.
   */
  public float touchY;

  /**
   * The visibility check keeps it from starting the hide animation on a container already GONE.
   */
  public final Runnable dismissRunnable = new Runnable() {
    @Override
    public void run() {
      if (getVisibility() == VISIBLE) {
        startAnimation(hideAnimation);
      }
    }
  };

  public SnackContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAnimations();
  }

  /**
   * Scales by the exact one-dp size and rounds: at 2.75, 50 dp gives 138 px.
   */
  public final int dpToPx(int height) {
    float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
      getResources().getDisplayMetrics());
    return Math.round(density * height);
  }

  public final void initAnimations() {
    showAnimation = new AnimationSet(false);
    // Slides up from one own height below its place while alpha goes from 0 to 1; displayEntry
    // sets the duration for each show.
    Animation show = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
      Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, 1.0f,
      Animation.RELATIVE_TO_SELF, 0.0f);
    Animation alphaShow = new AlphaAnimation(0.0f, 1.0f);
    showAnimation.addAnimation(show);
    showAnimation.addAnimation(alphaShow);

    hideAnimation = new AnimationSet(false);
    Animation hide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
      Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 1.0f);
    Animation alphaHide = new AlphaAnimation(1.0f, 0.0f);
    hideAnimation.addAnimation(hide);
    hideAnimation.addAnimation(alphaHide);
    hideAnimation.setDuration(300);
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Polling happens before reporting, so onDismissed receives the number of entries still
        // waiting.
        removeAllViews();
        if (!queue.isEmpty()) {
          notifyDismissed(queue.poll());
        }

        if (!isQueueEmpty()) {
          showEntry(queue.peek());
        } else {
          setVisibility(GONE);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  public boolean isQueueEmpty() {
    return queue.isEmpty();
  }

  public final void notifyDismissed(Entry entry) {
    if (entry.callback != null) {
      // Counts the queue at call time; after the poll in onAnimationEnd that excludes the
      // dismissed entry.
      entry.callback.onDismissed(queue.size());
    }
  }

  public final void notifyShown(Entry entry) {
    if (entry.callback != null) {
      // When showEntry passes the head, this count includes the entry being shown.
      entry.callback.onShown(queue.size());
    }
  }

  public final void showEntry(final Entry entry) {
    displayEntry(entry, false);
  }

  /**
   * With bigSnack true the show animation gets duration 0, so the snack appears without sliding.
   */
  public final void displayEntry(final Entry entry, boolean bigSnack) {
    setVisibility(VISIBLE);
    notifyShown(entry);
    addView(entry.view);

    entry.titleView.setText(entry.snack.text);
    if (entry.snack.actionText != null) {
      entry.actionView.setVisibility(VISIBLE);
      entry.actionView.setText(entry.snack.actionText);
      entry.actionView.setCompoundDrawablesWithIntrinsicBounds(entry.snack.actionIcon, 0, 0, 0);
    } else {
      entry.actionView.setVisibility(GONE);
    }
    entry.actionView.setTextColor(entry.snack.textColor);
    // Only the default colour of the state list is used for the background, while the action text
    // gets the whole list.
    entry.view.setBackgroundColor(entry.snack.backgroundColor.getDefaultColor());

    // Zero or less leaves the height already in the view's layout params; addView has supplied
    // params by this point.
    if (entry.snack.height > 0) {
      int height = dpToPx(entry.snack.height);
      ViewGroup.LayoutParams params = entry.view.getLayoutParams();
      params.height = height;
    }

    if (bigSnack) {
      showAnimation.setDuration(0);
    } else {
      showAnimation.setDuration(300);
    }

    startAnimation(showAnimation);

    // Delay is in milliseconds; zero or less keeps the snack until it is dragged away.
    if (entry.snack.delay > 0) {
      postDelayed(dismissRunnable, entry.snack.delay);
    }

    entry.view.setOnTouchListener(new OnTouchListener() {

      // A fixed 100 px margin, not the measured height of the view.
      private int viewHeight = 100;

      private boolean dismissed;

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
          int[] location = new int[2];
          entry.view.getLocationInWindow(location);

          if (y > touchY) {

            float distance = y - touchY;
            // The view moves four times the finger's downward travel: 10 px of drag shifts it 40
            // px; upward moves do not move it back.
            entry.view.offsetTopAndBottom(Math.round(distance * 4.0f));

            // Uses the view's top from before this move's offset; with 1920 px of screen and a top
            // at 1850, 1920 - 1850 - 100 = -30, so the drag dismisses.
            int displayHeight = getResources().getDisplayMetrics().heightPixels - location[1] -
              viewHeight;

            // Once the view's top plus 100 px reaches the screen bottom, every waiting entry is
            // dropped too. The hide animation then ends on an empty queue and the container goes
            // GONE. Later moves of the same drag do not dismiss it again.
            if (displayHeight <= 0 && !dismissed) {
              dismissed = true;
              // Cancels the timer so it cannot start the hide animation a second time.
              removeCallbacks(dismissRunnable);
              notifyDismissed(entry);
              startAnimation(hideAnimation);
              if (!queue.isEmpty()) {
                queue.clear();
              }
            }
          }
        }

        touchY = y;
        // Consumes every touch so the drag keeps arriving here.
        return true;
      }
    });
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    showAnimation.cancel();
    hideAnimation.cancel();
    removeCallbacks(dismissRunnable);
    queue.clear();
  }

  /**
   * displayEntry attaches view, fills titleView and actionView from snack, and calls callback only
   * when it is not null.
   */
  public static class Entry {

    public View view;

    public TextView titleView;

    public TextView actionView;

    public Snack snack;

    public SnackListener callback;

  }
}
