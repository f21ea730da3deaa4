package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import unnamed.ConsentRequestParameters;
import unnamed.FormError;

/**
 * Stand-in for the consent SDK's consent information. The consent service's answer, whether this
 * user must be asked, is a setting of the device: boolean "consent_required" in the "consent"
 * preferences (default false). An update needs no network, does not fail, and reports on the
 * main thread: consent obtained once the form was answered, else required or not required. The
 * status is kept in the same preferences.
 */
public class ConsentInformation {
    public static final String PREFS = "consent";
    private static final int UNKNOWN = 0, REQUIRED = 1, NOT_REQUIRED = 2, OBTAINED = 3;

    public interface UpdateSuccessListener {
        void onUpdated();
    }

    public interface UpdateFailureListener {
        void onFailed(FormError error);
    }

    private final SharedPreferences prefs;

    public ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The request parameters and the failure listener are ignored in this stub, and the answer
     * comes from local preferences; the consent SDK's update asks its server and calls the failure
     * listener when that fails.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final UpdateSuccessListener onSuccess, UpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int status = prefs.getBoolean("consent_answered", false) ? OBTAINED
                        : prefs.getBoolean("consent_required", false) ? REQUIRED : NOT_REQUIRED;
                prefs.edit().putInt("consent_status", status).apply();
                onSuccess.onUpdated();
            }
        });
    }

    private int status() {
        return prefs.getInt("consent_status", UNKNOWN);
    }

    /** Whether the consent form must be shown before ads. */
    public boolean a() {
        return status() == REQUIRED;
    }

    /** Whether ads may be requested: consent obtained or not required. */
    public boolean c() {
        return status() == OBTAINED || status() == NOT_REQUIRED;
    }

    /** The form was answered: consent is obtained from now on. */
    public void recordAnswer() {
        prefs.edit().putBoolean("consent_answered", true).putInt("consent_status", OBTAINED).apply();
    }
}
