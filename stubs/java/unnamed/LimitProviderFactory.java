package unnamed;

/** Stand-in for the ad SDK's factory of the limit provider (see ProductFactory). */
public final class LimitProviderFactory extends ProductFactory {
    public LimitProviderFactory(Object... inputs) { super(inputs); }
}
