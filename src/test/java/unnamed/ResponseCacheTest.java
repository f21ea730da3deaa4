/*
 * Checks how ResponseCache stores entries taken from a ResponseSource or a ResponseFuture and how
 * it finds them again. Each source is a stub with a fixed header and body, and its validate throws
 * zzfjl when asked to, so the test controls which writes count as valid.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzfjl;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

public class ResponseCacheTest {

    /**
     * A null body makes getBody return null, which the cache stores as an entry with empty text.
     */
    private static ResponseSource response(String body, boolean valid) {
        return new ResponseSource() {
            public zzbye getHeaders() {
                return new zzbye("h");
            }

            public zzbye getBody() {
                return body == null ? null : new zzbye(body);
            }

            public void validate() throws zzfjl {
                if (!valid) {
                    throw new zzfjl("invalid");
                }
            }
        };
    }

    /**
     * A null body makes getBody throw ExecutionException, as a failed future reports its result.
     */
    private static ResponseFuture future(String body) {
        return new ResponseFuture() {
            public zzbye getHeaders() {
                return new zzbye("h");
            }

            public zzbye getBody() throws ExecutionException {
                if (body == null) {
                    throw new ExecutionException(new IllegalStateException("failed"));
                }
                return new zzbye(body);
            }
        };
    }

    @Test
    public void keepsFirstWritesMarksInvalidOnesAndFindsEntries() {
        ResponseCache cache = new ResponseCache();
        // The validation flag is global, so it is set only around the writes and reset to null in
        // finally even if a write throws.
        FlagRegistry.getInstance().setValue(Flags.RESPONSE_VALIDATION_ENABLED, true);
        try {
            cache.putFromResponse("a", response("first", true));
            cache.putFromResponse("a", response("second", true));
            cache.putFromResponse("bad", response("x", false));
            cache.putFromResponse("null", null);
        } finally {
            FlagRegistry.getInstance().setValue(Flags.RESPONSE_VALIDATION_ENABLED, null);
        }
        // The first write under a key wins and the second "a" is dropped; failing validation or a
        // null source still stores an entry, marked not valid.
        assertEquals("first", cache.getEntryText("a"));
        assertTrue(cache.getEntry("a").valid);
        assertFalse(cache.getEntry("bad").valid);
        assertFalse(cache.getEntry("null").valid);

        // A future whose body throws stores nothing, so a later write under the same key still
        // lands.
        cache.putFromFuture("f", future(null));
        assertNull(cache.getEntry("f"));
        cache.putFromFuture("f", future("later"));
        assertEquals("later", cache.getEntryText("f"));

        // findFirstEntry walks the keys in order and returns the first stored entry, valid or not;
        // with no match it returns null, and a missing key's text is empty.
        assertEquals("bad", cache.findFirstEntry(Arrays.asList("none", "bad", "a")).key);
        assertNull(cache.findFirstEntry(Arrays.asList("none")));
        assertEquals("", cache.getEntryText("none"));
        cache.putFromResponse("empty", response(null, true));
        assertEquals("", cache.getEntryText("empty"));
    }
}
