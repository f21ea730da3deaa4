package unnamed;

/** Stand-in for the ad SDK's factory of the preload provider (see ProductFactory). */
public final class PreloadProviderFactory extends ProductFactory {
    public PreloadProviderFactory(Object... inputs) { super(inputs); }
}
