/*
 * Relays interstitial load results to an optional AdLoadListener. It keeps the context and unit id
 * so the dismiss path can load the next ad with the same arguments.
 */
package unnamed;

import android.content.Context;

/**
 * 内部实现的 AdCallback 对象，封装 AdLoadListener 及 Context
 */
public class AdLoadCallback extends AdLoadCallbackBase {
    public final AdLoadListener listener;
    public final Context context;
    public final String adUnitId;

    public AdLoadCallback(AdLoadListener listener, Context context, String adUnitId) {
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // When the listener is null, both the clear and the notify are skipped, and a failed load
        // does nothing.
        if (listener != null)
            listener.setAd(null);
        if (listener != null)
            listener.onFailed();
    }

    @Override
    public void onAdLoaded(InterstitialAdLoader interstitialAd) {
        if (listener != null)
            listener.setAd(interstitialAd);
        if (listener != null)
            listener.onLoaded();
        // The dismiss callback holds this object, which is how a closed ad triggers
        // ExitRateHelper.loadInterstitial again with the same listener.
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }

}
