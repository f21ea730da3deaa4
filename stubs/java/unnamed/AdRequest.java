package unnamed;

/** Stand-in for the ad SDK's ad request; an ad component builds {@link AdRequests.Request}s. */
public class AdRequest {
}
