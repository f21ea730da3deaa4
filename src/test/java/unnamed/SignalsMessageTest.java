/*
 * Pins the lite-message plumbing: a single shared default instance, what dynamicMethod answers for
 * each operation code, and a request builder that writes its fields into its own copy instead of
 * the default instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzgwv;
import org.junit.Test;

public class SignalsMessageTest {

    @Test
    public void defaultInstanceAndDynamicMethods() {
        SignalsMessage message = SignalsMessage.getDefaultInstance();
        assertSame(message, SignalsMessage.getDefaultInstance());
        // Traced codes: 1 gives the byte 1, 3 an Info whose default instance is this message, 4 a
        // new message, 5 a builder wrapping this message, 6 the message itself, and 2 and 7 give
        // null.
        assertEquals((byte) 1, message.dynamicMethod(1, null, null));
        assertSame(message, ((LiteMessage.Info) message.dynamicMethod(3, null, null)).defaultInstance());
        Object fresh = message.dynamicMethod(4, null, null);
        assertTrue(fresh instanceof SignalsMessage);
        assertNotSame(message, fresh);
        assertSame(message, ((SignalsMessageBuilder) message.dynamicMethod(5, null, null)).instance);
        assertSame(message, message.dynamicMethod(6, null, null));
        assertNull(message.dynamicMethod(2, null, null));
        assertNull(message.dynamicMethod(7, null, null));
    }

    @Test
    public void requestBuilderSetsPayloadAndVersionOnAMutableCopy() {
        // Field 1 must hold the payload object itself, and field 2 the version widened to a long,
        // so 3 becomes 3L. The default request's fields stay empty throughout.
        zzgwv payload = zzgwv.zzv(new byte[] {1, 2});
        RequestBuilder builder = new RequestBuilder().setPayload(payload).setVersion(3);
        assertNotSame(RequestMessage.getDefaultInstance(), builder.instance);
        assertSame(payload, builder.instance.fields.get(1));
        assertEquals(3L, builder.instance.fields.get(2));
        assertTrue(RequestMessage.getDefaultInstance().fields.isEmpty());
    }
}
