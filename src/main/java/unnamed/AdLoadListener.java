/*
 * AdManager passes itself as this listener to ExitRateHelper.loadInterstitial to track its single
 * interstitial and its loading flag.
 */
package unnamed;

/** Hears how an interstitial load ends and holds the loaded ad (see AdLoadCallback, AdDismissCallback). */
public interface AdLoadListener {
    /** The loaded ad, or null once it was dismissed, failed to show or failed to load. */
    void setAd(InterstitialAdLoader ad);

    void onLoaded();

    void onFailed();

    /** Asked after a dismissal: whether to load the next ad. */
    boolean shouldReload();
}
