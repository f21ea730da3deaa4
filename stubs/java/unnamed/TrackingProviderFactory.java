package unnamed;

/** Stand-in for the ad SDK's factory of the tracking provider (see ProductFactory). */
public final class TrackingProviderFactory extends ProductFactory {
    public TrackingProviderFactory(Object... inputs) { super(inputs); }
}
