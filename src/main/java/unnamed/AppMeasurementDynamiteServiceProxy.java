/*
 * Client-side stub that turns each MeasurementService call into one Binder transaction on the
 * interface named in the constructor. Every method takes a fresh parcel from obtainParcel, writes
 * its arguments in a fixed order through Parcel or ParcelHelper, and hands it to sendTransaction
 * with a numeric code. The remote side reads the fields in sequence, so each method's write order
 * and code form a contract that has to change together with the service. No method returns a
 * value, so methods that take a MeasurementCallback write it into the parcel as a binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

/**
 * The dynamite proxy for the measurement API.
 */
public final class AppMeasurementDynamiteServiceProxy extends BaseServiceProxy implements MeasurementService {
    public AppMeasurementDynamiteServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface these transactions are addressed to.
        super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    /**
     * Code 26 layout: activity wrapper binder, then timestamp. Paused (29), started (25),
     * destroyed (28) and resumed (30) reuse this layout.
     */
    @Override
    public final void onActivityStopped(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeLong(timestamp);
        sendTransaction(26, parcel);
    }

    /**
     * Code 32 layout: bundle, callback binder, then event time.
     */
    @Override
    public final void performAction(Bundle bundle, MeasurementCallback callback, long eventTime) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        ParcelHelper.writeBinder(parcel, callback);
        parcel.writeLong(eventTime);
        this.sendTransaction(32, parcel);
    }

    /**
     * Code 24 layout: string, then timestamp. This is the same shape beginAdUnitExposure sends
     * under code 23.
     */
    @Override
    public final void endAdUnitExposure(String value, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(value);
        parcel.writeLong(timestamp);
        sendTransaction(24, parcel);
    }

    /**
     * Code 2 layout: origin, name, parameter bundle, notify and timed as ParcelHelper booleans,
     * then event time. Swapping the two booleans would change their meaning on the remote side
     * without any error.
     */
    @Override
    public final void logEvent(String origin, String name, Bundle parameters, boolean notify, boolean timed, long eventTime) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeParcelable(parcel, parameters);
        ParcelHelper.writeBoolean(parcel, notify);
        ParcelHelper.writeBoolean(parcel, timed);
        parcel.writeLong(eventTime);
        sendTransaction(2, parcel);
    }

    /**
     * Code 44 layout: consent bundle, then timestamp.
     */
    @Override
    public final void setConsent(Bundle bundle, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        sendTransaction(44, parcel);
    }

    /**
     * Uses the wrapper-then-timestamp layout of code 26, sent as code 29.
     */
    @Override
    public final void onActivityPaused(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeLong(timestamp);
        sendTransaction(29, parcel);
    }

    /**
     * Code 15 layout: wrapper binder, the two strings in argument order, then timestamp.
     */
    @Override
    public final void setCurrentScreen(ObjectWrapper wrapper, String first, String second, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeLong(timestamp);
        sendTransaction(15, parcel);
    }

    /**
     * Code 8 layout: bundle, then event time. clearConditionalUserProperty (code 9) instead puts
     * two strings before the bundle and sends no time.
     */
    @Override
    public final void setConditionalUserProperty(Bundle bundle, long eventTime) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(eventTime);
        this.sendTransaction(8, parcel);
    }

    /**
     * Code 21 carries only the callback binder. Codes 16, 17, 19 and 22 use the same single-binder
     * layout.
     */
    @Override
    public final void getGmpAppId(MeasurementCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        sendTransaction(21, parcel);
    }

    /**
     * Code 4 layout: origin, name, value wrapper binder, notify boolean, then event time.
     */
    @Override
    public final void setUserProperty(String origin, String name, ObjectWrapper wrapper, boolean notify, long eventTime) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeBinder(parcel, wrapper);
        ParcelHelper.writeBoolean(parcel, notify);
        parcel.writeLong(eventTime);
        sendTransaction(4, parcel);
    }

    /**
     * Code 1 layout: wrapper binder, the config written as a parcelable, then event time.
     */
    @Override
    public final void initialize(ObjectWrapper wrapper, zzcl config, long eventTime) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        ParcelHelper.writeParcelable(parcel, config);
        parcel.writeLong(eventTime);
        this.sendTransaction(1, parcel);
    }

    /**
     * Code 17 carries the callback binder only.
     */
    @Override
    public final void getCurrentScreenClass(MeasurementCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        sendTransaction(17, parcel);
    }

    /**
     * Code 23 pairs with endAdUnitExposure (code 24): a string, then a long.
     */
    @Override
    public final void beginAdUnitExposure(String value, long eventTime) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(value);
        parcel.writeLong(eventTime);
        this.sendTransaction(23, parcel);
    }

    /**
     * Code 19 carries the callback binder only.
     */
    @Override
    public final void getCachedAppInstanceId(MeasurementCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        sendTransaction(19, parcel);
    }

    /**
     * Code 25 layout: wrapper binder, then timestamp.
     */
    @Override
    public final void onActivityStarted(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeLong(timestamp);
        sendTransaction(25, parcel);
    }

    /**
     * Code 9 sends no timestamp, unlike most calls here.
     */
    @Override
    public final void clearConditionalUserProperty(String first, String second, Bundle bundle) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(first);
        parcel.writeString(second);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.sendTransaction(9, parcel);
    }

    /**
     * Code 28 layout: wrapper binder, then timestamp.
     */
    @Override
    public final void onActivityDestroyed(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeLong(timestamp);
        sendTransaction(28, parcel);
    }

    /**
     * Code 27 puts the bundle between the wrapper binder and the timestamp. It is the only
     * lifecycle call that carries a bundle.
     */
    @Override
    public final void onActivityCreated(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        sendTransaction(27, parcel);
    }

    /**
     * Code 16 carries the callback binder only.
     */
    @Override
    public final void getCurrentScreenName(MeasurementCallback callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        this.sendTransaction(16, parcel);
    }

    /**
     * Code 22 carries the callback binder only.
     */
    @Override
    public final void generateEventId(MeasurementCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        sendTransaction(22, parcel);
    }

    @Override
    public final void getMaxUserProperties(String origin, MeasurementCallback callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(origin);
        ParcelHelper.writeBinder(parcel, callback);
        // Code 6 writes the origin before the callback binder.
        this.sendTransaction(6, parcel);
    }

    /**
     * Code 33 layout: int type, message, then three wrapper binders in argument order. No
     * timestamp is sent.
     */
    @Override
    public final void logHealthData(int type, String message, ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(type);
        parcel.writeString(message);
        ParcelHelper.writeBinder(parcel, wrapper1);
        ParcelHelper.writeBinder(parcel, wrapper2);
        ParcelHelper.writeBinder(parcel, wrapper3);
        this.sendTransaction(33, parcel);
    }

    /**
     * Code 5 layout: two strings, a boolean, then the callback binder last.
     */
    @Override
    public final void getUserProperties(String str, String propertyKey, boolean value, MeasurementCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(propertyKey);
        ParcelHelper.writeBoolean(parcel, value);
        ParcelHelper.writeBinder(parcel, callback);
        sendTransaction(5, parcel);
    }

    /**
     * Code 30 layout: wrapper binder, then timestamp.
     */
    @Override
    public final void onActivityResumed(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeLong(timestamp);
        sendTransaction(30, parcel);
    }

    /**
     * Code 31 layout: wrapper binder, callback binder, then event time. It is the only lifecycle
     * call that takes a callback.
     */
    @Override
    public final void onActivitySaveInstanceState(ObjectWrapper wrapper, MeasurementCallback callback, long eventTime) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        ParcelHelper.writeBinder(parcel, callback);
        parcel.writeLong(eventTime);
        this.sendTransaction(31, parcel);
    }

    /**
     * Code 10 layout: two strings, then the callback binder.
     */
    @Override
    public final void getConditionalUserProperties(String classStr, String methodStr, MeasurementCallback callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(classStr);
        parcel.writeString(methodStr);
        ParcelHelper.writeBinder(parcel, callback);
        this.sendTransaction(10, parcel);
    }
}
