package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's process-wide initialisation state behind AppContextHolder: it keeps
 * the application context it was initialised with and is enabled from then on.
 */
public final class ContextState {
    private Context context;

    public synchronized void initialize(Context context) {
        this.context = context;
    }

    public synchronized boolean isEnabled() {
        return context != null;
    }
}
