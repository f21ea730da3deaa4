/*
 * Declares the call signatures only, with no Stub or Proxy, so nothing here turns a binder into a
 * MeasurementService or sends a call across one; every method declares RemoteException, so each
 * caller must catch or pass it on.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

/**
 * Stand-in for the measurement SDK's dynamite service interface: the calls
 * AppMeasurementDynamiteServiceProxy sends to the service's binder.
 */
public interface MeasurementService extends IInterface {
    void onActivityStopped(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void performAction(Bundle bundle, MeasurementCallback callback, long eventTime) throws RemoteException;

    void endAdUnitExposure(String value, long timestamp) throws RemoteException;

    void logEvent(String origin, String name, Bundle parameters, boolean notify, boolean timed, long eventTime) throws RemoteException;

    void setConsent(Bundle bundle, long timestamp) throws RemoteException;

    void onActivityPaused(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setCurrentScreen(ObjectWrapper wrapper, String first, String second, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle bundle, long eventTime) throws RemoteException;

    void getGmpAppId(MeasurementCallback callback) throws RemoteException;

    void setUserProperty(String origin, String name, ObjectWrapper wrapper, boolean notify, long eventTime) throws RemoteException;

    void initialize(ObjectWrapper wrapper, zzcl config, long eventTime) throws RemoteException;

    void getCurrentScreenClass(MeasurementCallback callback) throws RemoteException;

    void beginAdUnitExposure(String value, long eventTime) throws RemoteException;

    void getCachedAppInstanceId(MeasurementCallback callback) throws RemoteException;

    void onActivityStarted(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void clearConditionalUserProperty(String first, String second, Bundle bundle) throws RemoteException;

    void onActivityDestroyed(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivityCreated(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException;

    void getCurrentScreenName(MeasurementCallback callback) throws RemoteException;

    void generateEventId(MeasurementCallback callback) throws RemoteException;

    void getMaxUserProperties(String origin, MeasurementCallback callback) throws RemoteException;

    void logHealthData(int type, String message, ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException;

    void getUserProperties(String str, String propertyKey, boolean value, MeasurementCallback callback) throws RemoteException;

    void onActivityResumed(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivitySaveInstanceState(ObjectWrapper wrapper, MeasurementCallback callback, long eventTime) throws RemoteException;

    void getConditionalUserProperties(String classStr, String methodStr, MeasurementCallback callback) throws RemoteException;
}
