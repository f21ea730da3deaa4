/*
 * Two static helpers for the main screen: init when it starts, and handlePermissionResult from its
 * onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.util.Log;

/** What the main screen sets up first as it starts, and the record of its permission answers. */
public final class StartupHelper {
    private static final String TAG = "Startup";

    private StartupHelper() {
    }

    /** The volume keys act on the music stream, the one the effects work on. */
    public static void init(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Logs each answer; what follows from one is the screen's own business. */
    public static void handlePermissionResult(Activity activity, int requestCode, int[] grantResults) {
        // Only the first result counts, and an empty array, as a cancelled request gives, is
        // logged as refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Log.i(TAG, activity.getLocalClassName() + ": request " + requestCode + (granted ? " granted" : " refused"));
    }
}
