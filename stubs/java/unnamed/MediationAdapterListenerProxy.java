package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's mediation adapter listener proxy: the MediationAdapterListener of a
 * foreign binder, whose calls go through BaseServiceProxy.
 */
public final class MediationAdapterListenerProxy extends BaseServiceProxy implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
