package unnamed;

/** Stand-in for the ad SDK's holder of an ad manager that AdsCreator hands out. */
public interface AdManagerHolder {
}
