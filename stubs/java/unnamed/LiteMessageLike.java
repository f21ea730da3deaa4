package unnamed;

/**
 * Stand-in for the ad SDK's lite message interface; the pieces call nothing on it.
 */
public interface LiteMessageLike {
}
