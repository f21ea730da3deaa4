package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgj;

import java.util.List;

/**
 * Stand-in for the ad SDK's signal generator proxy: sends each call to a foreign binder under the
 * code and in the argument order SignalGeneratorStub reads. A failed call throws unchecked, as the
 * interface declares none.
 */
final class SignalGeneratorProxy extends BaseServiceProxy implements SignalGenerator {
    SignalGeneratorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public void generateSignal(IObjectWrapper wrapper, zzcgj params, SignalCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, wrapper);
        ParcelUtils.writeParcelable(data, params);
        ParcelUtils.writeInterface(data, callback);
        send(1, data);
    }

    @Override
    public void initialize(IObjectWrapper wrapper) {
        sendWrapper(2, wrapper);
    }

    @Override
    public void getSignals(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        sendUris(5, uris, wrapper, listener);
    }

    @Override
    public void fetchSignalsForAd(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        sendUris(6, uris, wrapper, listener);
    }

    @Override
    public void setAdConfig(zzcao config) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, config);
        send(7, data);
    }

    @Override
    public void setAppContext(IObjectWrapper wrapper) {
        sendWrapper(8, wrapper);
    }

    @Override
    public void getSignalsForSpecs(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        sendUris(9, uris, wrapper, listener);
    }

    @Override
    public void fetchSignals(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        sendUris(10, uris, wrapper, listener);
    }

    private void sendWrapper(int code, IObjectWrapper wrapper) {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, wrapper);
        send(code, data);
    }

    private void sendUris(int code, List<Uri> uris, IObjectWrapper wrapper, SignalListener listener) {
        Parcel data = obtainParcel();
        data.writeTypedList(uris);
        ParcelUtils.writeInterface(data, wrapper);
        ParcelUtils.writeInterface(data, listener);
        send(code, data);
    }

    private void send(int code, Parcel data) {
        try {
            sendTransaction(code, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
