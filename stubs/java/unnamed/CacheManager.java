package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's signal cache manager that the view tracker is handed; nothing is
 * called on it.
 */
public final class CacheManager {
    public final Context context;

    private CacheManager(Context context) {
        this.context = context;
    }

    public static CacheManager create(Context context) {
        return new CacheManager(context);
    }
}
