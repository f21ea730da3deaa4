package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: errors go to the Android log under the tag "Ads".
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
