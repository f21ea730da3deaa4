package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's mediation adapter listener that the adapter's ad requests hand on. It
 * is a binder interface; no call of it is made here.
 */
public interface MediationAdapterListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener";

    /** The local side: a binder under DESCRIPTOR. */
    abstract class Stub extends BinderStub implements MediationAdapterListener {
        protected Stub() {
            super(DESCRIPTOR);
        }
    }
}
