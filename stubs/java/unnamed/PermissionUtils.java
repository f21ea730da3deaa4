package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's permission helper: whether this app (or its caller) holds a
 * permission, as PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static int check(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }
}
