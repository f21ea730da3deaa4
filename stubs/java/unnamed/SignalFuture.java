package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the ad SDK's future of a signal: a CompletableFuture.
 */
public class SignalFuture extends CompletableFuture<Object> {
}
