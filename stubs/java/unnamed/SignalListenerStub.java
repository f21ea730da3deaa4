package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ad SDK's signal listener stub: the local side of SignalListener. asInterface
 * gives the local object in-process, a proxy for a foreign binder and null for null.
 */
public abstract class SignalListenerStub extends BinderStub implements SignalListener {
    protected SignalListenerStub() {
        super(DESCRIPTOR);
    }

    public static SignalListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SignalListener ? (SignalListener) local : new Proxy(binder);
    }

    static final class Proxy extends BaseServiceProxy implements SignalListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
