package unnamed;

/**
 * Stand-in for the SDKs' result callback: onResult receives the result of an asynchronous call.
 */
public interface ResultCallback {
    void onResult(Object result);
}
