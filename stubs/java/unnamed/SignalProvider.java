package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ad SDK's signal provider, one type for its two kinds of users: a signal source
 * (generate, getVersion; AdIdSignalProvider) and a query-signal provider that records touches and
 * views (AdSignalManager). Each kind implements its own methods; the others refuse.
 */
public interface SignalProvider {
    default SignalFuture generate() {
        throw new UnsupportedOperationException("not a signal source");
    }

    default int getVersion() {
        throw new UnsupportedOperationException("not a signal source");
    }

    default void recordTouch(MotionEvent event) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }

    default void registerView(View view) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }

    default void onWindowChanged(int unused1, int unused2, int unused3) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }

    default String getQuerySignalsForView(Context context, String querySignals, View view) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }

    default String getQuerySignals(Context context, String querySignals, View view, Activity activity) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }

    default String getSignals(Context context) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }

    default String getSignalsWithActivity(Context context, View view, Activity activity) {
        throw new UnsupportedOperationException("not a query-signal provider");
    }
}
