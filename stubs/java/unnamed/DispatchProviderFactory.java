package unnamed;

/** Stand-in for the ad SDK's factory of the dispatch provider (see ProductFactory). */
public final class DispatchProviderFactory extends ProductFactory {
    public DispatchProviderFactory(Object... inputs) { super(inputs); }
}
