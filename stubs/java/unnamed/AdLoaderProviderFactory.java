package unnamed;

/** Stand-in for the ad SDK's factory of the ad loader provider (see ProductFactory). */
public final class AdLoaderProviderFactory extends ProductFactory {
    public AdLoaderProviderFactory(Object... inputs) { super(inputs); }
}
