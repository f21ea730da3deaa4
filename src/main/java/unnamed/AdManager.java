/*
 * Keeps one AdManager per process, made by getInstance, and drives the interstitial through the
 * AdLoadListener calls it receives. loadBanner must come first: it stores the application context
 * that preload needs, so nothing loads before it. The loading flag and the null check on
 * interstitial allow at most one load from preload at a time. showInterstitial parks the callback
 * in pending; a later setAd(null) runs it once, and its answer, read in shouldReload, decides
 * whether the next ad loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import wetc.mylibrary.ADApplication;

/**
 * The app's ads: the banner, and one interstitial kept loaded with the application's ad unit id.
 * Nothing loads or shows when the application is ad-free or the user removed ads. Loading starts
 * with the banner, i.e. once consent allows ads. A shown interstitial holds back the caller's
 * action until the ad is gone; the action's result says whether to load the next one.
 */
public class AdManager implements AdLoadListener {
    private static AdManager instance;

    private Context context;
    private InterstitialAdLoader interstitial;
    private boolean loading;
    private AdCallback pending;
    private boolean reload = true;

    public static synchronized AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /** Drops the loaded ad and the held-back action; a later getInstance() starts afresh. */
    public static synchronized void release() {
        if (instance != null) {
            instance.interstitial = null;
            instance.pending = null;
            instance = null;
        }
    }

    /**
     * Checked on every load and show, so turning ads off takes effect at once; either the
     * application's ad-free flag or ExitRateHelper's removed-ads record is enough.
     */
    private static boolean adsOff(Context context) {
        Context app = context.getApplicationContext();
        return (app instanceof ADApplication && ((ADApplication) app).isAdFree()) || ExitRateHelper.isAdsRemoved(context);
    }

    private static String adUnitId(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof ADApplication ? ((ADApplication) app).getAdUnitId() : null;
    }

    public void loadBanner(Activity activity, LinearLayout layout) {
        if (adsOff(activity))
            return;
        ExitRateHelper.showBanner(activity, layout, adUnitId(activity));
        // Storing the application context rather than the activity keeps the activity out of this
        // long-lived singleton.
        context = activity.getApplicationContext();
        preload();
    }

    private void preload() {
        if (context != null && interstitial == null && !loading && !adsOff(context)) {
            loading = true;
            ExitRateHelper.loadInterstitial(context, adUnitId(context), this);
        }
    }

    /** @return true when a loaded interstitial is shown; callback then runs once it is gone. */
    public boolean showInterstitial(Activity activity, AdCallback callback) {
        // On false the callback is not stored, so the caller must run its action itself; the miss
        // also starts a load for the next time.
        if (interstitial == null || adsOff(activity)) {
            preload();
            return false;
        }
        pending = callback;
        interstitial.show(activity);
        return true;
    }

    public boolean showExitInterstitial(Activity activity, AdCallback callback) {
        return showInterstitial(activity, callback);
    }

    @Override
    public void setAd(InterstitialAdLoader ad) {
        interstitial = ad;
        // pending is cleared before the callback runs, so the callback runs exactly once, even if
        // it shows another ad itself.
        if (ad == null && pending != null) {
            AdCallback callback = pending;
            pending = null;
            reload = callback.onAdFinished();
        }
    }

    @Override
    public void onLoaded() {
        loading = false;
    }

    @Override
    public void onFailed() {
        loading = false;
    }

    @Override
    public boolean shouldReload() {
        // Example: a callback that returned false gives no load now, and reload goes back to true
        // for the round after. After release this is no longer instance, so a dropped manager
        // stops loading. loading mirrors the answer, treating a yes as a load now under way.
        boolean next = reload && this == instance && !adsOff(context);
        reload = true;
        loading = next;
        return next;
    }
}
