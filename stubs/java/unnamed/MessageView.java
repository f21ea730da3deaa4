package unnamed;

/**
 * Stand-in for the ad SDK's read view of a message or its builder; the pieces call nothing on it.
 */
public interface MessageView {
}
