/*
 * Requests a consent information update through the UMP ConsentInformation and, based on the
 * result, shows the consent form and calls a GdprCallback. loadConsent stores the
 * ConsentInformation in a static field and starts the update. Success leads to
 * onConsentInfoUpdated, failure to onConsentFailed, and a shown form ends in
 * onConsentFormDismissed. Every path calls the callback only when c() on the stored instance
 * returns true, so the callback may never run. requestConsent starts a separate update and returns
 * at once.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentHelper {
    /**
     * The handlers read this field instead of the instance loadConsent started with, so a later
     * loadConsent changes what still-pending handlers see; requestConsent never writes it.
     */
    public static ConsentInformation consentInformation;
    public static final ConsentHelper INSTANCE = new ConsentHelper();

    public interface GdprCallback {
        void onComplete();
    }

    public static final void loadConsent(Activity activity, GdprCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "gdprCallBack");
        // Both loadConsent and requestConsent build their parameters with the under-age-of-consent
        // tag set to false.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        ConsentInformation consentInfo = ConsentInformationFactory.getConsentInformation(activity);
        Intrinsics.checkNotNullExpressionValue(consentInfo, "getConsentInformation(activity)");
        consentInformation = consentInfo;

        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        }

        consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                () -> onConsentInfoUpdated(activity, callback),
                formError -> onConsentFailed(callback, formError)
        );
    }

    /**
     * Runs after a successful update. The form branch defers the callback; the other branch calls
     * it right away when c() is true and otherwise does nothing.
     */
    public static final void onConsentInfoUpdated(Activity activity, GdprCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(callback, "$gdprCallBack");

        ConsentInformation consentInfo = consentInformation;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        }

        // When a() is true, the form is shown first, and the callback decision moves to
        // onConsentFormDismissed.
        if (consentInfo.a()) {
            INSTANCE.showConsentForm(activity, callback);
        } else {
            ConsentInformation info = consentInformation;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            }
            if (info.c()) {
                INSTANCE.invokeCallback(callback);
            }
        }
    }

    /**
     * Formats the error code and message into text, then, as on the success path, calls the
     * callback only if c() is true.
     */
    public static final void onConsentFailed(GdprCallback callback, FormError error) {
        Intrinsics.checkNotNullParameter(callback, "$gdprCallBack");
        StringBuilder sb = new StringBuilder().append("出错：");
        String message = String.format("%s: %s", error.getErrorCode(), error.getMessage());
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        sb.append(message);
        ConsentInformation consentInfo = consentInformation;

        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        }

        if (consentInfo.c()) {
            INSTANCE.invokeCallback(callback);
        }
    }

    public final void invokeCallback(GdprCallback callback) {
        callback.onComplete();
    }

    /**
     * The dismissal listener passes on the form error, but onConsentFormDismissed checks only c()
     * and ignores the error.
     */
    public final void showConsentForm(Activity activity, GdprCallback callback) {
        ConsentInformationFactory.loadAndShowConsentForm(activity, formError -> ConsentHelper.onConsentFormDismissed(callback, formError));
    }


    public static final void onConsentFormDismissed(
            GdprCallback callback,
            FormError formError
    ) {
        Intrinsics.checkNotNullParameter(callback, "$gdprCallBack");

        ConsentInformation consentInfo = consentInformation;

        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        }

        if (consentInfo.c()) {
            INSTANCE.invokeCallback(callback);
        }
    }

    public static final void doNothing() {
    }

    public static final void onConsentError(FormError formError) {
    }

    /**
     * Returns false at once for a null activity. Otherwise it starts an update with no-op
     * listeners and returns c() as read right after issuing the request, without waiting for those
     * listeners.
     */
    public static final boolean requestConsent(Activity activity) {
        if (activity == null) return false;
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // This local shadows the static field, so the static field keeps whatever loadConsent
        // stored.
        ConsentInformation consentInformation = ConsentInformationFactory.getConsentInformation(activity);

        consentInformation.requestConsentInfoUpdate(activity, params, ConsentHelper::doNothing, ConsentHelper::onConsentError);
        return consentInformation.c();
    }
}
