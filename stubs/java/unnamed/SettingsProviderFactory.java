package unnamed;

/** Stand-in for the ad SDK's factory of the settings provider (see ProductFactory). */
public final class SettingsProviderFactory extends ProductFactory {
    public SettingsProviderFactory(Object... inputs) { super(inputs); }
}
