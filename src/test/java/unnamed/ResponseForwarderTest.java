/*
 * Checks that ResponseForwarder turns an AdError into a Bundle holding its code and message and
 * hands that Bundle to the given receiver. A RemoteException thrown by the receiver is logged
 * under the Ads tag and does not escape onResponse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResponseForwarderTest {

    @Test
    public void handsOnErrorDetailsAndLogsARemoteException() {
        List<Bundle> received = new ArrayList<>();
        new ResponseForwarder(null, received::add, null).onResponse(new AdError(3, "No fill", "ads"));
        assertEquals(3, received.get(0).getInt("code"));
        assertEquals("No fill", received.get(0).getString("message"));

        RemoteException failure = new RemoteException("gone");
        // The same exception object is thrown so the log check can match it by identity.
        new ResponseForwarder(null, details -> {
            throw failure;
        }, null).onResponse(new AdError(0, "", ""));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.throwable == failure));
    }
}
