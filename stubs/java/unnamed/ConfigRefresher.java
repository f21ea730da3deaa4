package unnamed;

/**
 * Stand-in for the ad SDK's config refresher that AdSignalManager hands to its loader and
 * listener; nothing the pieces call reaches it.
 */
public final class ConfigRefresher {
}
