package unnamed;

/**
 * Stand-in for the ad SDK's future helpers: immediateFuture gives a future already completed with
 * the value.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static SignalFuture immediateFuture(Object value) {
        SignalFuture future = new SignalFuture();
        future.complete(value);
        return future;
    }
}
