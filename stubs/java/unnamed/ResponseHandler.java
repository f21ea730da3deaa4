package unnamed;

/**
 * Stand-in for the ad SDK's response handler that ResponseForwarder keeps; nothing is called on it.
 */
public interface ResponseHandler {
}
