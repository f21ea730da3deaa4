/*
 * Tests the provider classes that build ad objects from supplier lambdas. ContextualAdProvider
 * gives null until its config has a format and an endpoint. ContextConfigProvider makes a new but
 * equal holder on each call, and SetProvider merges single items with collections. Also covers
 * DelegateProvider's one-time delegate, TimedRequest's fields, and AdsCreator used as a binder
 * interface.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import com.google.android.gms.internal.ads.zzchu;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdProvidersTest {

    @Test
    public void providersBuildFromTheirSources() {
        Context context = RuntimeEnvironment.getApplication();
        zzchu version = new zzchu();
        // A one-element array lets the lambda read whatever config the test swaps in later.
        AdConfig[] config = {new AdConfig(null, null)};
        ContextualAdProvider ads = new ContextualAdProvider(new SignalsStore(), () -> context,
                (VersionInfoSource) () -> version, (AdConfigSource) () -> config[0], () -> null);
        assertNull(ads.get());
        config[0] = new AdConfig("banner", new AdConfig.Endpoint("http://127.0.0.1/ad"));
        ContextualAd ad = (ContextualAd) ads.get();
        // The bridge is taken from the result itself, so the equality check covers only the other
        // fields.
        assertEquals(new ContextualAd(context, version, "banner", "http://127.0.0.1/ad", ad.bridge(),
                null), ad);

        AppSettings settings = new AppSettings();
        ContextConfigProvider holders = new ContextConfigProvider(() -> context, () -> settings);
        ConfigHolder holder = holders.get();
        assertNotSame(holder, holders.get());
        assertEquals(new ConfigHolder(context, settings), holder);

        // One single item plus a two-element collection give a set of three.
        ProviderSet set = ProviderSet.builder(1, 1).addItem(() -> "a")
                .addCollection(() -> List.of("b", "c")).build();
        assertEquals(Set.of("a", "b", "c"), ((SetHolder) new SetProvider(set).get()).set());
    }

    @Test
    public void delegateProviderCreatesThroughItsDelegateOnceSetOnce() {
        DelegateProvider provider = new DelegateProvider();
        assertThrows(IllegalStateException.class, provider::get);
        Object made = new Object();
        DelegateProvider.setDelegate(provider, () -> made);
        assertSame(made, provider.get());
        // A second setDelegate throws and leaves the first delegate in place.
        assertThrows(IllegalStateException.class,
                () -> DelegateProvider.setDelegate(provider, () -> null));
        assertSame(made, provider.get());
    }

    @Test
    public void timedRequestKeepsItsPartsAndAdsCreatorIsAnInterface() {
        AdRequestParams params = new AdRequestParams();
        TimedRequest request = new TimedRequest(params, 5, 1234L);
        assertSame(params, request.adRequest);
        assertEquals(5, request.flags);
        assertEquals(1234L, request.timestamp);

        Binder binder = new Binder();
        // A dynamic proxy implements AdsCreator and returns the binder from every method, asBinder
        // included.
        AdsCreator creator = (AdsCreator) Proxy.newProxyInstance(AdsCreator.class.getClassLoader(),
                new Class<?>[] {AdsCreator.class}, (p, method, args) -> binder);
        // attachInterface under the descriptor string is what lets queryLocalInterface return the
        // same object within the process.
        binder.attachInterface(creator, "unnamed.AdsCreator");
        IInterface found = binder.queryLocalInterface("unnamed.AdsCreator");
        assertSame(creator, found);
        assertSame(binder, found.asBinder());
    }
}
