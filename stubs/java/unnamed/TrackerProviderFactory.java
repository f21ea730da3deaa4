package unnamed;

/** Stand-in for the ad SDK's factory of the tracker provider (see ProductFactory). */
public final class TrackerProviderFactory extends ProductFactory {
    public TrackerProviderFactory(Object... inputs) { super(inputs); }
}
