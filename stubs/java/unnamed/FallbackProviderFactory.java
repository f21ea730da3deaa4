package unnamed;

/** Stand-in for the ad SDK's factory of the fallback provider (see ProductFactory). */
public final class FallbackProviderFactory extends ProductFactory {
    public FallbackProviderFactory(Object... inputs) { super(inputs); }
}
