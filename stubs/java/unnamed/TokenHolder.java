package unnamed;

/** Stand-in for the ad SDK's holder of a token that AdsCreator hands out. */
public interface TokenHolder {
}
