package unnamed;

/** Stand-in for the ad SDK's factory of the cache keys provider (see ProductFactory). */
public final class CacheKeysProviderFactory extends ProductFactory {
    public CacheKeysProviderFactory(Object... inputs) { super(inputs); }
}
