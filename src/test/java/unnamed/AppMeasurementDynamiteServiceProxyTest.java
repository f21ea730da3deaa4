/*
 * Checks each method of AppMeasurementDynamiteServiceProxy against a local Binder. The proxy sends
 * each call under its transaction code, with the interface token and the arguments in order. The
 * service reads them back by the types of the expected arguments and records the code, the values
 * and any bytes left over. check builds the expected record from the arguments and requires
 * exactly one call with nothing left unread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.*;
import com.google.android.gms.internal.measurement.zzcl;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppMeasurementDynamiteServiceProxyTest {
  private Object[] expected;
  private AppMeasurementDynamiteServiceProxy proxy;
  private final List<String> received = new ArrayList<>();

  /** The service side: reads each call by the types of the expected arguments and records it. */
  private final Binder service = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // enforceInterface fails the call unless the proxy wrote this interface token first.
      data.enforceInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
      String got = "" + code;
      for (Object e : expected) {
        // Parcels carry no types, so each argument is read by the type of the matching expected
        // value; booleans arrive as ints, and Bundles and zzcl arrive as typed parcelables.
        got += ";" + (e instanceof String ? data.readString()
            : e instanceof Long ? data.readLong()
            : e instanceof Boolean ? data.readInt() != 0
            : e instanceof Integer ? data.readInt()
            : e instanceof IInterface ? data.readStrongBinder()
            : e instanceof Bundle ? ParcelUtils.readTyped(data, Bundle.CREATOR).getString("screen")
            : ParcelUtils.readTyped(data, zzcl.CREATOR).getClass());
      }
      // dataAvail after the last read is 0 only when the proxy wrote nothing beyond the expected
      // arguments.
      received.add(got + ";" + data.dataAvail());
      reply.writeNoException();
      return true;
    }
  };

  /** Calls the proxy's method of that name with the arguments and checks what the service read. */
  private void check(int code, String method, Object... args) throws Exception {
    String want = "" + code;
    for (Object a : args) {
      // A Bundle is recorded by its "screen" value and a zzcl by its class, matching how the
      // service side reads them.
      want += ";" + (a instanceof Bundle ? "main" : a instanceof zzcl ? zzcl.class : a);
    }
    expected = args;
    received.clear();
    // Finds the method by name through reflection, so one helper covers every proxy method.
    for (Method m : AppMeasurementDynamiteServiceProxy.class.getMethods()) {
      if (m.getName().equals(method)) m.invoke(proxy, args);
    }
    assertEquals(List.of(want + ";0"), received);
  }

  @Test
  public void eachMethodSendsItsArgumentsInOrderUnderItsCode() throws Exception {
    proxy = new AppMeasurementDynamiteServiceProxy(service);
    ObjectWrapper w = new ObjectWrapper("activity");
    ObjectWrapper w2 = new ObjectWrapper("view");
    ObjectWrapper w3 = new ObjectWrapper("intent");
    // An empty Stub gives a callback whose binder the proxy can write.
    MeasurementCallback cb = new MeasurementCallback.Stub() {};
    Bundle b = new Bundle();
    b.putString("screen", "main");
    zzcl config = new zzcl();

    check(26, "onActivityStopped", w, 1L);
    check(32, "performAction", b, cb, 2L);
    check(24, "endAdUnitExposure", "a", 3L);
    check(2, "logEvent", "a", "b", b, true, false, 4L);
    check(44, "setConsent", b, 5L);
    check(29, "onActivityPaused", w, 6L);
    check(15, "setCurrentScreen", w, "a", "b", 7L);
    check(8, "setConditionalUserProperty", b, 8L);
    check(21, "getGmpAppId", cb);
    check(4, "setUserProperty", "a", "b", w, true, 9L);
    check(1, "initialize", w, config, 10L);
    check(17, "getCurrentScreenClass", cb);
    check(23, "beginAdUnitExposure", "a", 11L);
    check(19, "getCachedAppInstanceId", cb);
    check(25, "onActivityStarted", w, 12L);
    check(9, "clearConditionalUserProperty", "a", "b", b);
    check(28, "onActivityDestroyed", w, 13L);
    check(27, "onActivityCreated", w, b, 14L);
    check(16, "getCurrentScreenName", cb);
    check(22, "generateEventId", cb);
    check(6, "getMaxUserProperties", "a", cb);
    check(33, "logHealthData", 7, "a", w, w2, w3);
    check(5, "getUserProperties", "a", "b", true, cb);
    check(30, "onActivityResumed", w, 15L);
    check(31, "onActivitySaveInstanceState", w, cb, 16L);
    check(10, "getConditionalUserProperties", "a", "b", cb);
  }
}
