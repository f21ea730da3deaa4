package unnamed;

/** Stand-in for the ad SDK's holder of an ad size that AdsCreator hands out. */
public interface AdSizeHolder {
}
