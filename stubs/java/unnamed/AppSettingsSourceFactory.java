package unnamed;

/** Stand-in for the ad SDK's factory of the app settings source (see ProductFactory). */
public final class AppSettingsSourceFactory extends ProductFactory {
    public AppSettingsSourceFactory(Object... inputs) { super(inputs); }
}
