package unnamed;

/** Stand-in for the ad SDK's factory of the ad loader wrapper (see ProductFactory). */
public final class AdLoaderWrapperFactory extends ProductFactory {
    public AdLoaderWrapperFactory(Object... inputs) { super(inputs); }
}
