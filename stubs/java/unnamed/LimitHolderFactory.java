package unnamed;

/** Stand-in for the ad SDK's factory of the limit holder (see ProductFactory). */
public final class LimitHolderFactory extends ProductFactory {
    public LimitHolderFactory(Object... inputs) { super(inputs); }
}
