package unnamed;

/** Stand-in for the ad SDK's holder of an interstitial ad that AdsCreator hands out. */
public interface InterstitialHolder {
}
