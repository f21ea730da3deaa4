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
    void setIdWithTimestamp(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setBundleWithCallbackAndTime(Bundle bundle, MeasurementCallback callback, long eventTime) throws RemoteException;

    void setStringWithTimestamp(String value, long timestamp) throws RemoteException;

    void logEventWithParams(String packageName, String screenClass, Bundle parameters, boolean notify, boolean timed, long eventTime) throws RemoteException;

    void setBundleWithTimestamp(Bundle bundle, long timestamp) throws RemoteException;

    void resetIdWithTimestamp(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setIdStringsWithTimestamp(ObjectWrapper wrapper, String first, String second, long timestamp) throws RemoteException;

    void logBundleWithTimestamp(Bundle bundle, long eventTime) throws RemoteException;

    void unregisterCallback(MeasurementCallback callback) throws RemoteException;

    void logEventWithIdAndFlag(String packageName, String screenClass, ObjectWrapper wrapper, boolean notify, long eventTime) throws RemoteException;

    void initializeWithConfig(ObjectWrapper wrapper, zzcl config, long eventTime) throws RemoteException;

    void registerCallback(MeasurementCallback callback) throws RemoteException;

    void resetStringWithTimestamp(String value, long eventTime) throws RemoteException;

    void getCachedCallback(MeasurementCallback callback) throws RemoteException;

    void endAdUnitExposure(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void logBundleEvent(String first, String second, Bundle bundle) throws RemoteException;

    void beginAdUnitExposure(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setScreenWithBundle(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException;

    void getUserProperties(MeasurementCallback callback) throws RemoteException;

    void getSessionId(MeasurementCallback callback) throws RemoteException;

    void setEventHandler(String eventName, MeasurementCallback handler) throws RemoteException;

    void logMultipleIds(int type, String message, ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException;

    void setUserPropertyFlag(String str, String propertyKey, boolean value, MeasurementCallback callback) throws RemoteException;

    void setCurrentScreen(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setDiagnosticCallback(ObjectWrapper wrapper, MeasurementCallback callback, long eventTime) throws RemoteException;

    void getCurrentScreenName(String classStr, String methodStr, MeasurementCallback callback) throws RemoteException;
}
