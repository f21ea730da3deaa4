/*
 * Checks the binder dispatch of MediationAdapterStub: for each transaction code the stub must read
 * that code's arguments from the parcel in order and call the matching method. For codes that
 * return a value, it must write the result into the reply. The anonymous adapter records each call
 * as its code followed by its arguments, and call compares that record with the same description
 * built from what was sent. Codes answered without a method call and codes not answered at all are
 * checked last, with calls cleared.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.*;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbsj;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterStubTest {
  private final List<String> calls = new ArrayList<>();
  /**
   * Returned by every method that gives back an interface, so the reply's binder can be checked
   * with assertSame.
   */
  private final IInterface view = new BinderStub("view");
  /**
   * Shared bundle returned by the bundle and parcelable getters; the test puts its one key in
   * before any call.
   */
  private final Bundle extras = new Bundle();

  /** Names a call; a binder-backed value by its binder, a zz parcelable (no fields) by its class. */
  private static String describe(Object... values) {
    StringBuilder out = new StringBuilder();
    for (Object v : values) {
      // Lists are flattened into their elements, and interfaces are described by their binder, so
      // a value that crossed the parcel matches the one sent even if the object differs; for
      // example describe(1, "a") gives "1;a;".
      out.append(v instanceof List ? describe(((List<?>) v).toArray())
          : v instanceof IInterface ? String.valueOf(((IInterface) v).asBinder())
          : v != null && v.getClass().getName().startsWith("com.google") ? v.getClass().getSimpleName()
          : String.valueOf(v)).append(';');
    }
    return out.toString();
  }

  private final MediationAdapterStub adapter = new MediationAdapterStub() {
    // Each method records its code and arguments in parcel order, so a wrong read order or a wrong
    // target method shows up as a mismatch.
    void rec(Object... codeAndArgs) { calls.add(describe(codeAndArgs)); }
    public void requestBannerAd(IObjectWrapper w, zzq s, zzl r, String p, MediationAdapterListener l) { rec(1, w, s, r, p, l); }
    public IInterface getView() { rec(2); return view; }
    public void requestInterstitialAd(IObjectWrapper w, zzl r, String p, MediationAdapterListener l) { rec(3, w, r, p, l); }
    public void showInterstitial() { rec(4); }
    public void destroy() { rec(5); }
    public void requestBannerAdWithPayload(IObjectWrapper w, zzq s, zzl r, String p, String e, MediationAdapterListener l) {
      rec(6, w, s, r, p, e, l);
    }
    public void requestInterstitialAdWithPayload(IObjectWrapper w, zzl r, String p, String e, MediationAdapterListener l) {
      rec(7, w, r, p, e, l);
    }
    public void pause() { rec(8); }
    public void resume() { rec(9); }
    public void initializeRewardedAds(IObjectWrapper w, zzl r, String p, RewardedCallback c, String e) { rec(10, w, r, p, c, e); }
    public void loadRewardedAd(zzl r, String p) { rec(11, r, p); }
    public void showRewardedAd() { rec(12); }
    // Answers true so the test can check that the reply to code 13 carries 1.
    public boolean isInitialized() { rec(13); return true; }
    public void requestNativeAd(IObjectWrapper w, zzl r, String p, String e, MediationAdapterListener l, zzblz o, List<String> k) {
      rec(14, w, r, p, e, l, o, k);
    }
    public Bundle getBannerExtras() { rec(17); return extras; }
    public Bundle getInterstitialExtras() { rec(18); return extras; }
    public Bundle getExtras() { rec(19); return extras; }
    public void loadRewardedAdWithPayload(zzl r, String p, String e) { rec(20, r, p, e); }
    public void showRewardedAdWithContext(IObjectWrapper w) { rec(21, w); }
    public void initializeRewardedAdsForKeys(IObjectWrapper w, RewardedCallback c, List<String> k) { rec(23, w, c, k); }
    public IInterface getVideoController() { rec(24); return view; }
    public void setImmersiveMode(boolean on) { rec(25, on); }
    public IInterface getNativeAdMapper() { rec(26); return view; }
    public IInterface getAdapterVersion() { rec(27); return view; }
    public void requestRewardedAd(IObjectWrapper w, zzl r, String p, MediationAdapterListener l) { rec(28, w, r, p, l); }
    public void showRewardedInterstitialAd(IObjectWrapper w) { rec(30, w); }
    public void initialize(IObjectWrapper w, InitializationCallback c, List<zzbsj> configs) { rec(31, w, c, configs); }
    public void requestRewardedInterstitialAd(IObjectWrapper w, zzl r, String p, MediationAdapterListener l) {
      rec(32, w, r, p, l);
    }
    public Parcelable getVersionInfo() { rec(33); return extras; }
    public Parcelable getSdkVersionInfo() { rec(34); return extras; }
    public void requestInterscrollerAd(IObjectWrapper w, zzq s, zzl r, String p, String e, MediationAdapterListener l) {
      rec(35, w, s, r, p, e, l);
    }
    public IInterface getAppOpenAdapter() { rec(36); return view; }
    public void showInterstitialWithContext(IObjectWrapper w) { rec(37, w); }
    public void requestAppOpenAd(IObjectWrapper w, zzl r, String p, MediationAdapterListener l) { rec(38, w, r, p, l); }
    public void showAppOpenAd(IObjectWrapper w) { rec(39, w); }
  };

  /** Sends the arguments in order under the code: the reply, or null when the code is not answered. */
  private Parcel send(int code, Object... args) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    for (Object a : args) {
      // Chooses the writer by value type: strings and booleans directly, parcelables through
      // ParcelUtils, and a list as a string list or a typed list according to its first element,
      // so a list must not be empty. Anything else, null included, is written as a strong binder.
      if (a instanceof String) data.writeString((String) a);
      else if (a instanceof Boolean) ParcelUtils.writeBoolean(data, (Boolean) a);
      else if (a instanceof Parcelable) ParcelUtils.writeParcelable(data, (Parcelable) a);
      else if (!(a instanceof List)) data.writeStrongBinder(a instanceof IInterface ? ((IInterface) a).asBinder() : (IBinder) a);
      else if (((List<?>) a).get(0) instanceof String) data.writeStringList((List<String>) a);
      else data.writeTypedList((List<zzbsj>) a);
    }
    // A false return means the stub did not handle the code; otherwise readException rethrows any
    // exception the stub wrote before the reply is handed back.
    if (!adapter.transact(code, data, reply, 0)) return null;
    reply.readException();
    return reply;
  }

  /** Checks that the call reached the method answering its code with the same arguments. */
  private Parcel call(int code, Object... args) throws RemoteException {
    // calls is cleared first so exactly one entry is expected; for example call(11, req, "a")
    // expects the single entry "11;zzl;a;".
    calls.clear();
    Parcel reply = send(code, args);
    assertEquals(asList(describe(code) + describe(args)), calls);
    return reply;
  }

  @Test
  public void eachCodeReadsItsArgumentsInOrderAndCallsItsMethod() throws RemoteException {
    IObjectWrapper w = new ObjectWrapper("context");
    MediationAdapterListener l = new MediationAdapterListener.Stub() {};
    RewardedCallback rc = new RewardedCallbackStub() {};
    zzq size = new zzq();
    zzl req = new zzl();
    List<String> keys = asList("k1", "k2");
    extras.putString("key", "value");

    call(1, w, size, req, "a", l);
    // A plain Binder in the listener slot is recorded by its binder, and the null in code 6
    // travels as a null binder and is recorded as null.
    call(3, w, req, "a", new Binder());
    call(4); call(5); call(8); call(9); call(12);
    call(6, w, size, req, "a", "b", null);
    call(7, w, req, "a", "b", l);
    call(10, w, req, "a", rc, "b");
    call(11, req, "a");
    call(14, w, req, "a", "b", l, new zzblz(), keys);
    call(20, req, "a", "b");
    call(21, w); call(30, w); call(37, w); call(39, w);
    call(23, w, rc, keys);
    call(25, true);
    call(28, w, req, "a", l);
    call(31, w, new InitializationCallbackStub() {}, asList(new zzbsj(), new zzbsj()));
    call(32, w, req, "a", l);
    call(35, w, size, req, "a", "b", l);
    call(38, w, req, "a", l);

    // Interface getters reply with the shared view's binder.
    for (int code : new int[] {2, 24, 26, 27, 36}) {
      assertSame(view, call(code).readStrongBinder());
    }
    // Bundle and parcelable getters reply with the shared bundle, read back through
    // Bundle.CREATOR.
    for (int code : new int[] {17, 18, 19, 33, 34}) {
      assertEquals("value", ParcelUtils.readTyped(call(code), Bundle.CREATOR).getString("key"));
    }
    assertEquals(1, call(13).readInt());
    // Codes 15, 16 and 22 are answered with a null binder or 0 without reaching any adapter
    // method, while 29 and 40 are not answered at all, and calls stays empty.
    calls.clear();
    assertNull(send(15).readStrongBinder());
    assertNull(send(16).readStrongBinder());
    assertEquals(0, send(22).readInt());
    assertNull(send(29));
    assertNull(send(40));
    assertEquals(asList(), calls);
  }
}
