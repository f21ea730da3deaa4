package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ad SDK's adapter initialisation callback stub: the local side of
 * InitializationCallback. asInterface gives the local object in-process, a proxy for a foreign
 * binder and null for null.
 */
public abstract class InitializationCallbackStub extends BinderStub implements InitializationCallback {
    protected InitializationCallbackStub() {
        super(DESCRIPTOR);
    }

    public static InitializationCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof InitializationCallback ? (InitializationCallback) local : new Proxy(binder);
    }

    static final class Proxy extends BaseServiceProxy implements InitializationCallback {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
