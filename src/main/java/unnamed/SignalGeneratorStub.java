/*
 * Turns incoming binder transactions for the signal-generator interface into calls on abstract
 * methods that subclasses implement. asInterface hands callers either the in-process object or a
 * SignalGeneratorProxy that sends calls across the binder. dispatchTransaction reads each call's
 * arguments from the parcel in a fixed order, calls ParcelUtils.enforceNoData, calls the matching
 * method and writes a no-exception reply. Codes 3 and 4 call no method and reply with a null
 * value. Unknown codes return false.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgj;

import java.util.ArrayList;

/**
 * Base implementation for a signal generator backend.
 *
 */
public abstract class SignalGeneratorStub extends BinderStub implements SignalGenerator {
  /**
   * A null binder gives null. A binder whose local interface is a SignalGenerator is used
   * directly; any other binder is wrapped in a proxy.
   */
  public static SignalGenerator asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    if (iInterface instanceof SignalGenerator) {
      return (SignalGenerator) iInterface;
    } else {
      return new SignalGeneratorProxy(iBinder);
    }
  }

  public SignalGeneratorStub() {
    // The descriptor given to the base must match the one asInterface queries, or the local lookup
    // will not find this object.
    super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Arguments must be read in the same order the sender wrote them, since a misread shifts every
    // later field.
    switch (code) {

      case 1: {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        zzcgj params = ParcelUtils.readParcelable(data, zzcgj.CREATOR);
        IBinder callbackBinder = data.readStrongBinder();
        SignalCallback callback = null;
        // A null callback binder leaves the callback null when it reaches generateSignal. A local
        // one is used as is, and a remote one is wrapped.
        if (callbackBinder != null) {
          IInterface localCallback = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
          if (localCallback instanceof SignalCallback) {
            callback = (SignalCallback) localCallback;
          } else {
            callback = new SignalCallbackProxy(callbackBinder);
          }
        }
        ParcelUtils.enforceNoData(data);
        generateSignal(wrapper, params, callback);
        break;
      }
      case 2: {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        initialize(wrapper);
        break;
      }
      case 3:
        IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        // falls through: case 3 reads one more binder and then answers like case 4
      case 4:
        IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        // Codes 3 and 4 discard the binders they read and reply with a null value.
        reply.writeNoException();
        ParcelUtils.writeNull(reply, null);
        // Returns early because the reply is already written. Every other case breaks to the
        // shared reply below.
        return true;
      case 5: {
        ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        SignalListener listener = SignalListenerStub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        getSignals(uris, wrapper, listener);
        break;
      }
      case 6: {
        ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        SignalListener listener = SignalListenerStub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        fetchSignalsForAd(uris, wrapper, listener);
        break;
      }
      case 7: {
        zzcao config = ParcelUtils.readParcelable(data, zzcao.CREATOR);
        ParcelUtils.enforceNoData(data);
        setAdConfig(config);
        break;
      }
      case 8: {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        setAppContext(wrapper);
        break;
      }
      case 9: {
        ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        SignalListener listener = SignalListenerStub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        getSignalsForSpecs(uris, wrapper, listener);
        break;
      }
      case 10: {
        ArrayList uris = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        SignalListener listener = SignalListenerStub.asInterface(data.readStrongBinder());
        ParcelUtils.enforceNoData(data);
        fetchSignals(uris, wrapper, listener);
        break;
      }
      default:
        // false marks the code as not handled here.
        return false;
    }
    // Handled codes other than 3 and 4 send back only this no-exception reply.
    reply.writeNoException();
    return true;
  }
}
