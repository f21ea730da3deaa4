package unnamed;

/** Stand-in for the ad SDK's factory of the cache key provider (see ProductFactory). */
public final class CacheKeyProviderFactory extends ProductFactory {
    public CacheKeyProviderFactory(Object... inputs) { super(inputs); }
}
