package unnamed;

/** Stand-in for the ad SDK's holder of the app events that AdsCreator hands out. */
public interface AppEventHolder {
}
