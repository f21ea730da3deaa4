package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's process-wide error reporter: a report goes to the device log (tag
 * "ErrorReporter", the place as message) instead of off the device.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(Throwable error, String where) {
        Log.e("ErrorReporter", where, error);
    }
}
