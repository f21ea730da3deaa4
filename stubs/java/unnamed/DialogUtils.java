package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the ad SDK's dialog helper: a plain AlertDialog builder on the given context. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
