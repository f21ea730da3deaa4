package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's snapshot loader: load() turns a snapshot with a payload into the
 * signal generator the manager asks. The generator's signals are a JSON object built from the
 * SDK's name, the snapshot's data, the app's package, the touches it was given, the views the
 * tracker has seen, and the request's query signals, view and activity where given.
 */
public final class SnapshotLoader {
    private final ViewTracker viewTracker;
    private volatile Snapshot loaded;
    private volatile SignalGenerator generator;

    public SnapshotLoader(Context context, ViewTracker viewTracker, EventLogger eventLogger,
            ConfigRefresher configRefresher) {
        this.viewTracker = viewTracker;
    }

    public synchronized boolean load(Snapshot snapshot) {
        if (snapshot.getPayload().getPayload().zzE().length == 0) {
            return false;
        }
        generator = new Generator(snapshot.getInfo().getData(), viewTracker);
        loaded = snapshot;
        return true;
    }

    public Snapshot getLoadedSnapshot() {
        return loaded;
    }

    public SignalGenerator getGenerator() {
        return generator;
    }

    private static final class Generator implements SignalGenerator {
        private final String snapshotData;
        private final ViewTracker viewTracker;
        private final AtomicInteger touches = new AtomicInteger();

        Generator(String snapshotData, ViewTracker viewTracker) {
            this.snapshotData = snapshotData;
            this.viewTracker = viewTracker;
        }

        @Override
        public void onTouch(Context context, MotionEvent event) {
            touches.incrementAndGet();
        }

        @Override
        public String getClickSignals(Context context, String clickString, String querySignals,
                View view, Activity activity) {
            return signals(context, querySignals, view, activity);
        }

        @Override
        public String getSignals(Context context, String requestId) {
            return signals(context, null, null, null);
        }

        @Override
        public String getViewSignals(Context context, String requestId, View view,
                Activity activity) {
            return signals(context, null, view, activity);
        }

        private String signals(Context context, String query, View view, Activity activity) {
            try {
                JSONObject json = new JSONObject()
                        .put("sdk", viewTracker.config.sdkName)
                        .put("snapshot", snapshotData)
                        .put("app", context.getPackageName())
                        .put("touches", touches.get())
                        .put("views", viewTracker.trackedViewCount())
                        .putOpt("query", query);
                if (view != null) {
                    json.put("view", view.getClass().getName());
                }
                if (activity != null) {
                    json.put("activity", activity.getClass().getName());
                }
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
