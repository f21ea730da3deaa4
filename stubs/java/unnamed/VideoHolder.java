package unnamed;

/** Stand-in for the ad SDK's holder of a video ad that AdsCreator hands out. */
public interface VideoHolder {
}
