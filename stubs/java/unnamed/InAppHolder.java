package unnamed;

/** Stand-in for the ad SDK's holder of an in-app ad that AdsCreator hands out. */
public interface InAppHolder {
}
