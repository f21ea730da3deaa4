package unnamed;

/** Stand-in for the ad SDK's factory of the ad source provider (see ProductFactory). */
public final class AdSourceProviderFactory extends ProductFactory {
    public AdSourceProviderFactory(Object... inputs) { super(inputs); }
}
