package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the SDKs' dynamic object wrapper interface: a binder that carries an object
 * (a context, a view, an intent) across a binder call. Stub.asInterface gives the local wrapper
 * in-process, a proxy for a foreign binder and null for null.
 */
public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "unnamed.IObjectWrapper";

    abstract class Stub extends BinderStub implements IObjectWrapper {
        protected Stub() {
            super(DESCRIPTOR);
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : new Proxy(binder);
        }
    }

    final class Proxy extends BaseServiceProxy implements IObjectWrapper {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
