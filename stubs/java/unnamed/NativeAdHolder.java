package unnamed;

/** Stand-in for the ad SDK's holder of a native ad that AdsCreator hands out. */
public interface NativeAdHolder {
}
