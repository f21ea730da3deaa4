package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's config fetcher that the view tracker is handed; it keeps its config.
 */
public final class ConfigFetcher {
    public final SignalConfig config;

    private ConfigFetcher(SignalConfig config) {
        this.config = config;
    }

    public static ConfigFetcher create(Context context, Executor executor, EventLogger eventLogger,
            SignalConfig config) {
        return new ConfigFetcher(config);
    }
}
