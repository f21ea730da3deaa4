package unnamed;

/** Stand-in for the ad SDK's factory of the app settings provider (see ProductFactory). */
public final class AppSettingsProviderFactory extends ProductFactory {
    public AppSettingsProviderFactory(Object... inputs) { super(inputs); }
}
