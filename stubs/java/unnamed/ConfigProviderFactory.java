package unnamed;

/** Stand-in for the ad SDK's factory of the ad config: a config with no format or endpoint set. */
public final class ConfigProviderFactory extends ProductFactory {
    private ConfigProviderFactory() {
        super(parts -> new AdConfig(null, null));
    }

    public static ConfigProviderFactory create() {
        return new ConfigProviderFactory();
    }
}
