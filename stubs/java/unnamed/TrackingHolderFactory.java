package unnamed;

/** Stand-in for the ad SDK's factory of the tracking holder (see ProductFactory). */
public final class TrackingHolderFactory extends ProductFactory {
    public TrackingHolderFactory(Object... inputs) { super(inputs); }
}
