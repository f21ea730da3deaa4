package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzaqc;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the ad SDK's view tracker: it keeps the signal config and the views registered
 * with it (weakly, each once); the loaded snapshot's generator reads both.
 */
public final class ViewTracker {
    final SignalConfig config;
    private final Set<View> views = Collections.newSetFromMap(new WeakHashMap<>());

    public ViewTracker(SignalConfig config, ConfigFetcher configFetcher, AdInfoLoader adInfoLoader,
            zzaqc adIdGetter, CacheManager cacheManager,
            Preloader preloader, ExtraSignals extraSignals) {
        this.config = config;
    }

    public synchronized void trackView(View view) {
        views.add(view);
    }

    synchronized int trackedViewCount() {
        return views.size();
    }
}
