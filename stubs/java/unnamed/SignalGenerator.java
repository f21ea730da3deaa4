package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzftw;

/**
 * Stand-in for the ad SDK's signal generator, which a loaded snapshot provides: it takes touches
 * and builds the signal strings for plain, view and click (query) requests.
 */
public interface SignalGenerator {
    void onTouch(Context context, MotionEvent event) throws zzftw;

    String getClickSignals(Context context, String clickString, String querySignals, View view,
            Activity activity);

    String getSignals(Context context, String requestId);

    String getViewSignals(Context context, String requestId, View view, Activity activity);
}
