/*
 * Handles the end of a shown interstitial. On dismissal it clears the listener's held ad and,
 * unless the listener declines, loads the next one. A failed show only clears the held ad.
 */
package unnamed;

public class AdDismissCallback extends FullScreenCallback {
    public final AdLoadCallback loadCallback;

    public AdDismissCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        // The held ad is cleared whenever the ad closes or fails to show, so the listener never
        // keeps a spent ad.
        if (loadCallback.listener != null)
            loadCallback.listener.setAd(null);
        //装载下一个广告
        boolean shouldReload = (loadCallback.listener != null) ? loadCallback.listener.shouldReload() : true;
        // With no listener the reload still happens, because shouldReload defaults to true. The
        // new load reuses the context, unit id and listener of the load that produced this ad.
        if (shouldReload) {
            ExitRateHelper.loadInterstitial(loadCallback.context, loadCallback.adUnitId, loadCallback.listener);
        }
    }
    @Override
    public void onShowFailed(AdError adError) {
        super.onShowFailed(adError);
        if (loadCallback.listener != null)
            loadCallback.listener.setAd(null);
    }
}
