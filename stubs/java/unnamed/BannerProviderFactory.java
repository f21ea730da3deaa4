package unnamed;

/** Stand-in for the ad SDK's factory of the banner provider (see ProductFactory). */
public final class BannerProviderFactory extends ProductFactory {
    public BannerProviderFactory(Object... inputs) { super(inputs); }
}
