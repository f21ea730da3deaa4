package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's signal listener that the signal generator's signal requests hand on.
 * It is a binder interface; no call of it is made here. SignalListenerStub is its local side.
 */
public interface SignalListener extends IInterface {
    String DESCRIPTOR = "unnamed.ISignalListener";
}
