package unnamed;

/** Stand-in for the ad SDK's factory of the cache key holder (see ProductFactory). */
public final class CacheKeyHolderFactory extends ProductFactory {
    public CacheKeyHolderFactory(Object... inputs) { super(inputs); }
}
