package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the ad SDK's snapshot support check: the version is the device's API level, and
 * snapshots are supported from API 21.
 */
public final class SnapshotSupport {
    private SnapshotSupport() {
    }

    public static int getVersion(Context context, EventLogger eventLogger) {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isSupported(int version) {
        return version >= Build.VERSION_CODES.LOLLIPOP;
    }
}
