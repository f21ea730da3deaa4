package unnamed;

/** Stand-in for the ad SDK's factory of the media provider (see ProductFactory). */
public final class MediaProviderFactory extends ProductFactory {
    public MediaProviderFactory(Object... inputs) { super(inputs); }
}
