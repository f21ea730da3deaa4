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
      data.enforceInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
      String got = "" + code;
      for (Object e : expected) {
        got += ";" + (e instanceof String ? data.readString()
            : e instanceof Long ? data.readLong()
            : e instanceof Boolean ? data.readInt() != 0
            : e instanceof Integer ? data.readInt()
            : e instanceof IInterface ? data.readStrongBinder()
            : e instanceof Bundle ? ParcelUtils.readTyped(data, Bundle.CREATOR).getString("screen")
            : ParcelUtils.readTyped(data, zzcl.CREATOR).getClass());
      }
      received.add(got + ";" + data.dataAvail());
      reply.writeNoException();
      return true;
    }
  };

  /** Calls the proxy's method of that name with the arguments and checks what the service read. */
  private void check(int code, String method, Object... args) throws Exception {
    String want = "" + code;
    for (Object a : args) {
      want += ";" + (a instanceof Bundle ? "main" : a instanceof zzcl ? zzcl.class : a);
    }
    expected = args;
    received.clear();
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
    MeasurementCallback cb = new MeasurementCallback.Stub() {};
    Bundle b = new Bundle();
    b.putString("screen", "main");
    zzcl config = new zzcl();

    check(26, "setIdWithTimestamp", w, 1L);
    check(32, "setBundleWithCallbackAndTime", b, cb, 2L);
    check(24, "setStringWithTimestamp", "a", 3L);
    check(2, "logEventWithParams", "a", "b", b, true, false, 4L);
    check(44, "setBundleWithTimestamp", b, 5L);
    check(29, "resetIdWithTimestamp", w, 6L);
    check(15, "setIdStringsWithTimestamp", w, "a", "b", 7L);
    check(8, "logBundleWithTimestamp", b, 8L);
    check(21, "unregisterCallback", cb);
    check(4, "logEventWithIdAndFlag", "a", "b", w, true, 9L);
    check(1, "initializeWithConfig", w, config, 10L);
    check(17, "registerCallback", cb);
    check(23, "resetStringWithTimestamp", "a", 11L);
    check(19, "getCachedCallback", cb);
    check(25, "endAdUnitExposure", w, 12L);
    check(9, "logBundleEvent", "a", "b", b);
    check(28, "beginAdUnitExposure", w, 13L);
    check(27, "setScreenWithBundle", w, b, 14L);
    check(16, "getUserProperties", cb);
    check(22, "getSessionId", cb);
    check(6, "setEventHandler", "a", cb);
    check(33, "logMultipleIds", 7, "a", w, w2, w3);
    check(5, "setUserPropertyFlag", "a", "b", true, cb);
    check(30, "setCurrentScreen", w, 15L);
    check(31, "setDiagnosticCallback", w, cb, 16L);
    check(10, "getCurrentScreenName", "a", "b", cb);
  }
}
