package unnamed;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's "Learn More" button of its error dialog: starts a web search for the
 * dialog's message.
 */
public final class LearnMoreClickListener implements DialogInterface.OnClickListener {
    private final ErrorDialogRunnable dialog;

    public LearnMoreClickListener(ErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        dialog.context.startActivity(new Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, dialog.message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
