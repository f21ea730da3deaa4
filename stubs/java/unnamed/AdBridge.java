package unnamed;

/** Stand-in for the ad SDK's bridge between a contextual ad and its page. */
public class AdBridge {
}
