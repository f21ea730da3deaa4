/*
 * Checks that AdIdSignalProvider reports version 2. With Flags.AD_ID_SIGNAL off it gives no
 * signal, and with the flag on it gives an AdIdSignal whose granted value follows the AD_ID
 * permission. Also checks that JsonSignalTask hands its source an empty JSONObject when applied to
 * null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdSignalProviderTest {

    @Test
    public void adIdSignalFollowsTheFlagAndThePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdIdSignalProvider provider = new AdIdSignalProvider(app);
        assertEquals(2, provider.getVersion());
        try {
            FlagRegistry.getInstance().setValue(Flags.AD_ID_SIGNAL, false);
            assertNull(provider.generate().get());
            FlagRegistry.getInstance().setValue(Flags.AD_ID_SIGNAL, true);
            assertFalse(((AdIdSignal) provider.generate().get()).granted);
            shadowOf(app).grantPermissions("com.google.android.gms.permission.AD_ID");
            assertTrue(((AdIdSignal) provider.generate().get()).granted);
        } finally {
            FlagRegistry.getInstance().setValue(Flags.AD_ID_SIGNAL, null);
        }
    }

    @Test
    public void jsonSignalTaskLoadsWithAnEmptyJsonObject() throws Exception {
        // The source's task returns its request unchanged, so the result is exactly the object
        // that JsonSignalTask built.
        SignalTaskSource source = () -> request -> FutureUtils.immediateFuture(request);
        JSONObject request = (JSONObject) new JsonSignalTask(source).apply(null).get();
        assertEquals(0, request.length());
    }
}
