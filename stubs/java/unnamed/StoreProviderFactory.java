package unnamed;

/** Stand-in for the ad SDK's factory of the store provider (see ProductFactory). */
public final class StoreProviderFactory extends ProductFactory {
    public StoreProviderFactory(Object... inputs) { super(inputs); }
}
