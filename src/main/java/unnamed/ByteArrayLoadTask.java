package unnamed;

import com.google.android.gms.internal.ads.h1;
import com.google.android.gms.internal.ads.zzgyp;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Waits for the source's pending work, then merges the bytes of its result into the target.
 */
public final class ByteArrayLoadTask implements Callable {
    public final ResultSource source;
    public final TargetMessageBuilder target;

    public ByteArrayLoadTask(ResultSource source, TargetMessageBuilder target) {
        this.source = source;
        this.target = target;
    }


    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Waiting on the pending future first means a failed computation is thrown from call() as
        // an ExecutionException before any result is read.
        if (source.getPendingFuture() != null) {
            // This will throw an exception if the pending work failed.
            source.getPendingFuture().get();
        }

        h1 result = source.getResult();
        if (result == null) {
            return null;
        }
        try {
            // Locking on the builder keeps this merge from interleaving with other code that
            // synchronizes on the same target.
            synchronized (target) {
                byte[] bytes = result.f();
                ParseOptions options = ParseOptions.getEmpty();
                // If f() returns null, bytes.length throws and the catch below ignores it.
                target.mergeFrom(bytes, 0, bytes.length, options);
            }
        } catch (zzgyp | NullPointerException e) {
            // Bytes that cannot be merged are ignored.
        }

        return null;
    }
}
