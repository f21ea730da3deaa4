package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the measurement SDK's callback that the measurement service's requests hand on. It
 * is a binder interface; no call of it is made here.
 */
public interface MeasurementCallback extends IInterface {
    String DESCRIPTOR = "unnamed.IMeasurementCallback";

    /** The local side: a binder under DESCRIPTOR. */
    abstract class Stub extends BinderStub implements MeasurementCallback {
        protected Stub() {
            super(DESCRIPTOR);
        }
    }
}
