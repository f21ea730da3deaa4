/*
 * Static wrappers over ActivityCompat; request returns at once, and the requestCode comes back
 * with the answer.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks for runtime permissions; the answer comes to the activity's onRequestPermissionsResult. */
public final class PermissionRequest {
    private PermissionRequest() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the user refused before without choosing not to be asked again.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
