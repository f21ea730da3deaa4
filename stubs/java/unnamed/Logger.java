package unnamed;

import android.util.Log;

/** Stand-in for the ad SDK's logger: writes to the device log under the tag "Ads". */
public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
