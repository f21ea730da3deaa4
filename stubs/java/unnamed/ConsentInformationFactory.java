package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for the consent SDK's entry points: the consent information of the app, and the
 * consent form. The form is a plain dialog asking for consent; either answer records that
 * consent was obtained. When no form is needed the listener hears at once.
 */
public final class ConsentInformationFactory {

    public interface FormDismissedListener {
        void onDismissed(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * The listener always hears null here; the consent SDK's form passes a FormError when it fails
     * to load or show.
     */
    public static void loadAndShowConsentForm(Activity activity, final FormDismissedListener listener) {
        final ConsentInformation info = getConsentInformation(activity);
        if (!info.a()) {
            listener.onDismissed(null);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("May ads be personalised for you?")
                .setCancelable(false)
                .setPositiveButton("Consent", (d, w) -> answer(info, listener))
                .setNegativeButton("Do not consent", (d, w) -> answer(info, listener))
                .show();
    }

    private static void answer(ConsentInformation info, FormDismissedListener listener) {
        info.recordAnswer();
        listener.onDismissed(null);
    }
}
