package unnamed;

/** Stand-in for the ad SDK's factory of the store holder (see ProductFactory). */
public final class StoreHolderFactory extends ProductFactory {
    public StoreHolderFactory(Object... inputs) { super(inputs); }
}
