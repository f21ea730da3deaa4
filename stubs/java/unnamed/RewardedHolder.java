package unnamed;

/** Stand-in for the ad SDK's holder of a rewarded ad that AdsCreator hands out. */
public interface RewardedHolder {
}
