package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's adapter initialisation callback that the mediation adapter's
 * initialize hands on. It is a binder interface; no call of it is made here.
 * InitializationCallbackStub is its local side.
 */
public interface InitializationCallback extends IInterface {
    String DESCRIPTOR = "unnamed.IInitializationCallback";
}
