package unnamed;

/**
 * Stand-in for the ad SDK's asynchronous step: it turns its input into a future signal.
 */
public interface SignalTransform {
    SignalFuture apply(Object input);
}
