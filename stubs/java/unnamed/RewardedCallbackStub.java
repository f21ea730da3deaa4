package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ad SDK's rewarded-ad callback stub: the local side of RewardedCallback.
 * asInterface gives the local object in-process, a proxy for a foreign binder and null for null.
 */
public abstract class RewardedCallbackStub extends BinderStub implements RewardedCallback {
    protected RewardedCallbackStub() {
        super(DESCRIPTOR);
    }

    public static RewardedCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RewardedCallback ? (RewardedCallback) local : new Proxy(binder);
    }

    static final class Proxy extends BaseServiceProxy implements RewardedCallback {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
