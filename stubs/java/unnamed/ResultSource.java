package unnamed;

import com.google.android.gms.internal.ads.h1;

import java.util.concurrent.Future;

/**
 * Stand-in for the ad SDK's source that ByteArrayLoadTask reads: the pending work (or null) and the
 * result it leaves (or null).
 */
public interface ResultSource {
    Future<?> getPendingFuture();

    h1 getResult();
}
