package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's event logger: each event (code, duration, and the error or the length
 * of the signals) goes to the Android log under the tag "AdEvents". The SDK's upload of events is
 * not stood in for.
 */
public class EventLogger {
    private static final String TAG = "AdEvents";

    public static EventLogger create(Context context, Executor executor, boolean remoteEnabled) {
        return new EventLogger();
    }

    public void logEvent(int code, long durationMs) {
        Log.d(TAG, code + " in " + durationMs + " ms");
    }

    public void logError(int code, long durationMs, Throwable error) {
        Log.w(TAG, code + " in " + durationMs + " ms", error);
    }

    public void logSignals(int code, long durationMs, String signals, String extra) {
        Log.d(TAG, code + " in " + durationMs + " ms: " + (signals == null ? 0 : signals.length())
                + " chars" + (extra == null ? "" : ", " + extra));
    }
}
