package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's rewarded-ad callback that the mediation adapter's rewarded
 * initialisation hands on. It is a binder interface; no call of it is made here.
 * RewardedCallbackStub is its local side.
 */
public interface RewardedCallback extends IInterface {
    String DESCRIPTOR = "unnamed.IRewardedCallback";
}
