package unnamed;

/**
 * Stand-in for the ad SDK's ad request: what an ad view or interstitial load is asked with. The
 * app builds it empty through its Builder; an ad component builds {@link AdRequests.Request}s.
 */
public class AdRequest {

    public AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
