/*
 * A static wrapper over ContextCompat.checkSelfPermission that returns its int code unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether a runtime permission is granted (PackageManager.PERMISSION_GRANTED or _DENIED). */
public final class PermissionCheck {
    private PermissionCheck() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
