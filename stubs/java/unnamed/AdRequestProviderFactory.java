package unnamed;

/** Stand-in for the ad SDK's factory of the ad request provider (see ProductFactory). */
public final class AdRequestProviderFactory extends ProductFactory {
    public AdRequestProviderFactory(Object... inputs) { super(inputs); }
}
