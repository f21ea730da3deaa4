/*
 * When run, shows an alert dialog with the stored message, titled "Error" or "Info" by the error
 * flag. It offers either a single neutral Dismiss button or Learn More together with Dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogRunnable implements Runnable {

    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean useNeutralButton;

    /**
     * The owner argument is not kept; only the other four values are stored.
     */
    public ErrorDialogRunnable(DialogHost owner, Context context, String message, boolean isError,
                        boolean useNeutralButton) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.useNeutralButton = useNeutralButton;
    }

    @Override
    public final void run() {
        // The returned instance is discarded.
        ErrorReporter.getInstance();
        AlertDialog.Builder builder = DialogUtils.createDialogBuilder(this.context);
        builder.setMessage(this.message);
        builder.setTitle(this.isError ? "Error" : "Info");
        if (this.useNeutralButton) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // The listener receives this runnable, so it can read the stored context and message.
            builder.setPositiveButton("Learn More", new LearnMoreClickListener(this));
            builder.setNegativeButton("Dismiss", null);
        }
        // show() displays the dialog, so run this on the UI thread.
        builder.create().show();
    }
}
