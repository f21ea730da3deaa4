package unnamed;

/** Stand-in for the ad SDK's holder of a banner ad that AdsCreator hands out. */
public interface BannerAdHolder {
}
