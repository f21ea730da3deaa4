package unnamed;

/** Stand-in for the ad SDK's factory of the loader provider (see ProductFactory). */
public final class LoaderProviderFactory extends ProductFactory {
    public LoaderProviderFactory(Object... inputs) { super(inputs); }
}
