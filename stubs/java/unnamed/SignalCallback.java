package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's signal callback that the signal generator's first call hands on. It is
 * a binder interface; no call of it is made here.
 */
public interface SignalCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.signals.ISignalCallback";

    /** The local side: a binder under DESCRIPTOR. */
    abstract class Stub extends BinderStub implements SignalCallback {
        protected Stub() {
            super(DESCRIPTOR);
        }
    }
}
