/*
 * Static window changes for an activity; both methods only add window flags and never clear them.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

/** The look of the system bars around a screen. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** A translucent status bar, with the screen's content kept below it. */
    public static void applyTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView must have run already; with no content child only the flag is set.
        // fitsSystemWindows pads the root view below the bar.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** Hides the status bar, for the full-screen visualizer. */
    public static void enterFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
