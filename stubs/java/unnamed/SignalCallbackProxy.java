package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's signal callback proxy: the SignalCallback of a foreign binder, whose
 * calls go through BaseServiceProxy.
 */
public final class SignalCallbackProxy extends BaseServiceProxy implements SignalCallback {
    public SignalCallbackProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
