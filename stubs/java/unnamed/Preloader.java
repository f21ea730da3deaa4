package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's signal preloader: it counts the preload requests; the SDK's warm-up
 * work is not stood in for.
 */
public final class Preloader {
    private final AtomicInteger requests = new AtomicInteger();

    public static Preloader create(Context context, Executor executor) {
        return new Preloader();
    }

    public void preload() {
        requests.incrementAndGet();
    }
}
