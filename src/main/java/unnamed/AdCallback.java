package unnamed;

/** Runs the action an interstitial held back, once the ad is gone. */
public interface AdCallback {
    /** @return whether the next interstitial should be loaded. */
    boolean onAdFinished();
}
