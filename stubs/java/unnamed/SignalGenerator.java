package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzftw;

import java.util.List;

/**
 * Stand-in for the ad SDK's signal generator. Two forms: the local generator that a loaded
 * snapshot provides (touches, and signal strings for plain, view and click requests), and the
 * binder interface that SignalGeneratorStub serves (calls 1, 2 and 5 to 10) and
 * SignalGeneratorProxy sends to a foreign one. Each implementation overrides its own form; the
 * other form's calls throw UnsupportedOperationException.
 */
public interface SignalGenerator {
    default void onTouch(Context context, MotionEvent event) throws zzftw {
        throw new UnsupportedOperationException();
    }

    default String getClickSignals(Context context, String clickString, String querySignals, View view,
            Activity activity) {
        throw new UnsupportedOperationException();
    }

    default String getSignals(Context context, String requestId) {
        throw new UnsupportedOperationException();
    }

    default String getViewSignals(Context context, String requestId, View view, Activity activity) {
        throw new UnsupportedOperationException();
    }

    default void generateSignal(IObjectWrapper wrapper, zzcgj params, SignalCallback callback) {
        throw new UnsupportedOperationException();
    }

    default void initialize(IObjectWrapper wrapper) {
        throw new UnsupportedOperationException();
    }

    default void getSignals(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        throw new UnsupportedOperationException();
    }

    default void fetchSignalsForAd(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        throw new UnsupportedOperationException();
    }

    default void setAdConfig(zzcao config) {
        throw new UnsupportedOperationException();
    }

    default void setAppContext(IObjectWrapper wrapper) {
        throw new UnsupportedOperationException();
    }

    default void getSignalsForSpecs(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        throw new UnsupportedOperationException();
    }

    default void fetchSignals(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        throw new UnsupportedOperationException();
    }
}
