/*
 * Tests AdsComponent's provider graph, built from an app factory and a config factory with named
 * bindings. Memoized providers return one object and unmemoized ones a new object on each call,
 * and the gate set merges bound and built gates. buildAdRequest assembles a request from the
 * session, ad unit, request id, gates, interceptors, event logger and position, and it throws when
 * the session is null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsComponentTest {

    /**
     * Builds the component with ad unit "unit-7" and an ActivityProvider at position 3, varying
     * only the factories and the session.
     */
    private static AdsComponent component(AppComponentFactory app, ConfigComponentFactory config,
            AdSessionInfo session) {
        TimeSource request =
                new TimeSource(session, new AdRequestParams(), "unit-7", new AdFormatInfo());
        ActivityProvider place = new ActivityProvider(null, null, null, 3, true, false);
        return new AdsComponent(app, config, request, place, new AdsComponentMarker());
    }

    @Test
    public void wiresItsGraphAndBuildsFromIt() {
        EventLogger logger = new EventLogger();
        AppComponentFactory app = new AppComponentFactory();
        app.bind("eventLogger", logger);
        ConfigComponentFactory config = new ConfigComponentFactory();
        Object gate = new Object();
        // bind returns the factory, so the bindings chain; the requestId "req-1" reappears in the
        // request's descriptor.
        config.bind("gateItem", gate).bind("gateSet", Set.of("g1", "g2"))
                .bind("requestId", "req-1");
        AdSessionInfo session = new AdSessionInfo();
        AdsComponent c = component(app, config, session);

        // A memoized provider gives one object, built from the graph; an unmemoized one a new one.
        Product delay = (Product) c.delayProvider.get();
        assertSame(delay, c.delayProvider.get());
        assertSame(c.timeSource, ((Product) delay.parts.get(0)).parts.get(0));
        assertNotSame(c.timeProvider.get(), c.timeProvider.get());
        Set<?> gates = (Set<?>) c.gates.get();
        // The gate set mixes the bound gateItem, both gateSet strings and the cookie provider's
        // product.
        assertTrue(gates.containsAll(List.of(gate, "g1", "g2", c.cookieProvider.get())));
        // The rest: one null for the unbound items, rendererHolder's and gateProvider's products.
        assertEquals(7, gates.size());

        assertSame(AdManager.getInstance(), c.getAdManager());
        AdRequests.Request request = (AdRequests.Request) c.buildAdRequest();
        assertSame(session, request.state.sessionInfo());
        assertEquals("unit-7", request.state.descriptor().adUnitId());
        assertEquals("req-1", request.state.descriptor().requestId());
        assertEquals(gates.size(), request.state.gates().gates().size());
        assertTrue(request.state.interceptors().interceptors().contains(c.storeProvider.get()));
        assertSame(logger, request.renderHelper.eventLogger());
        assertEquals(3, request.place.getPosition());
        AdContent content = c.getAdContent();
        assertSame(content, c.getAdContent());
        assertSame(c.reporterProvider.get(), content.parts().get(0));

        // The same factories without a session: the request needs the session, so building it
        // throws NullPointerException.
        AdsComponent noSession = component(app, config, null);
        assertThrows(NullPointerException.class, noSession::buildAdRequest);
    }
}
