/*
 * Checks that a ByteArrayLoadTask built from a ResultSource and a TargetMessageBuilder first waits
 * on the source's pending future and only then merges the source's bytes into the builder's
 * message. One builder is shared by every task in the test, so each later assertion sees what all
 * earlier calls left in it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.h1;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.junit.Test;

public class ByteArrayLoadTaskTest {

    /**
     * Wraps fixed values in an anonymous ResultSource so each case sets its own pending future and
     * result; a null result gives a source with nothing to return.
     */
    private static ByteArrayLoadTask task(Future<?> pending, h1 result, TargetMessageBuilder target) {
        return new ByteArrayLoadTask(new ResultSource() {
            public Future<?> getPendingFuture() {
                return pending;
            }

            public h1 getResult() {
                return result;
            }
        }, target);
    }

    @Test
    public void waitsForPendingWorkThenMergesOnlyMergeableBytes() throws Exception {
        TargetMessageBuilder target = new TargetMessageBuilder(SignalsMessage.getDefaultInstance());
        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IOException("down"));
        // The failed future must surface from call as an ExecutionException, and the assertSame
        // after it shows no bytes were merged once the wait failed.
        try {
            task(failed, () -> new byte[] {8, 5}, target).call();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
        assertSame(SignalsMessage.getDefaultInstance(), target.instance);

        task(CompletableFuture.completedFuture(null), () -> new byte[] {8, 5, 18, 1, 'x'}, target).call();
        assertEquals(5L, target.instance.fields.get(1));
        task(null, () -> new byte[] {8, 9, 16, (byte) 0x80}, target).call(); // truncated
        task(null, () -> null, target).call();
        assertNull(task(null, null, target).call());
        // Neither the truncated bytes, a null array nor a null result may change the message, so
        // field 1 still reads 5 and the field count stays at two.
        assertEquals(5L, target.instance.fields.get(1));
        assertEquals(2, target.instance.fields.size());
    }
}
