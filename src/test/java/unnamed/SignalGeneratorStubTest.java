/*
 * Exercises the signal generator's binder stub end to end. asInterface returns the local object
 * itself, null for null, and a proxy for a binder that has no local interface. Each proxy call is
 * written into a parcel, unpacked by the stub's transaction dispatch and recorded with its code by
 * the anonymous subclass. Codes 3 and 4, which this subclass does not handle, and an unknown code
 * 11 are then sent raw, straight to transact.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.net.Uri;
import android.os.*;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgj;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalGeneratorStubTest {
  /**
   * Each entry is the dispatch code followed by the arguments the stub delivered. The zzcgj and
   * zzcao arguments are kept only as a null check, so the expected list depends on whether they
   * arrive, not on their content.
   */
  private final List<List<?>> calls = new ArrayList<>();

  /** Records each call under the code that should reach it. */
  private final SignalGeneratorStub generator = new SignalGeneratorStub() {
    public void generateSignal(IObjectWrapper w, zzcgj p, SignalCallback c) { calls.add(asList(1, w, p != null, c)); }
    public void initialize(IObjectWrapper w) { calls.add(asList(2, w)); }
    public void getSignals(List<Uri> u, IObjectWrapper w, SignalListener l) { calls.add(asList(5, u, w, l)); }
    public void fetchSignalsForAd(List<Uri> u, IObjectWrapper w, SignalListener l) { calls.add(asList(6, u, w, l)); }
    public void setAdConfig(zzcao config) { calls.add(asList(7, config != null)); }
    public void setAppContext(IObjectWrapper w) { calls.add(asList(8, w)); }
    public void getSignalsForSpecs(List<Uri> u, IObjectWrapper w, SignalListener l) { calls.add(asList(9, u, w, l)); }
    public void fetchSignals(List<Uri> u, IObjectWrapper w, SignalListener l) { calls.add(asList(10, u, w, l)); }
  };

  /**
   * Writes the interface token and then one strong binder per wrapper, and calls the stub's
   * transact directly without the proxy. It returns the reply parcel when transact accepts the
   * code, and null when transact returns false.
   */
  private Parcel send(int code, IObjectWrapper... wrappers) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    for (IObjectWrapper w : wrappers) {
      data.writeStrongBinder(w.asBinder());
    }
    return generator.transact(code, data, reply, 0) ? reply : null;
  }

  @Test
  public void answersLocallyOrThroughAProxyAndDispatchesEachCode() throws RemoteException {
    assertSame(generator, SignalGeneratorStub.asInterface(generator));
    assertNull(SignalGeneratorStub.asInterface(null));
    // This binder forwards transactions by hand and never attaches a local interface. asInterface
    // therefore cannot find the generator locally and must wrap it in a proxy, while every call
    // still reaches the same stub.
    Binder foreign = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return generator.transact(code, data, reply, flags);
      }
    };
    SignalGenerator remote = SignalGeneratorStub.asInterface(foreign);
    assertTrue(remote instanceof SignalGeneratorProxy);

    IObjectWrapper w = new ObjectWrapper("context");
    SignalCallback c = new SignalCallback.Stub() {};
    SignalListener l = new SignalListenerStub() {};
    List<Uri> u = asList(Uri.parse("https://a.test/1"), Uri.parse("https://a.test/2"));
    remote.generateSignal(w, new zzcgj(), c);
    // Null parcelable and callback arguments must survive the round trip as null, which is why the
    // second expected entry holds false and null.
    remote.generateSignal(w, null, null);
    remote.initialize(w);
    remote.getSignals(u, w, l);
    remote.fetchSignalsForAd(u, w, null);
    remote.setAdConfig(new zzcao());
    remote.setAppContext(w);
    remote.getSignalsForSpecs(u, w, l);
    remote.fetchSignals(u, w, l);
    assertEquals(asList(asList(1, w, true, c), asList(1, w, false, null), asList(2, w), asList(5, u, w, l),
        asList(6, u, w, null), asList(7, true), asList(8, w), asList(9, u, w, l), asList(10, u, w, l)), calls);

    calls.clear();
    // Both replies must carry only a no-exception header and a null binder, with no bytes left to
    // read, and neither code may record a call.
    for (Parcel reply : asList(send(3, w, w), send(4, w))) {
      reply.readException();
      assertNull(reply.readStrongBinder());
      assertEquals(0, reply.dataAvail());
    }
    assertEquals(asList(), calls);
    // Code 11 is past every dispatched code, so transact returns false and send yields null.
    assertNull(send(11));
  }
}
