package unnamed;

/** Stand-in for the ad SDK's holder of an ad overlay that AdsCreator hands out. */
public interface OverlayHolder {
}
