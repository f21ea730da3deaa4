package unnamed;

/** Stand-in for the ad SDK's callback of an interstitial load: the loaded ad or the load error. */
public abstract class AdLoadCallbackBase {

    public void onAdLoaded(InterstitialAdLoader interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
