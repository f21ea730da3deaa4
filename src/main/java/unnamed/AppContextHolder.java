/*
 * Static holder that sets up one shared ContextState with the application context and reports
 * whether it is enabled.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static final ContextState manager = new ContextState();

    public static void init(Context context) {
        manager.initialize(context.getApplicationContext());
    }

    public static boolean isEnabled() {
        return manager.isEnabled();
    }
}
