package unnamed;

/** Stand-in for the ad SDK's provider of the dispatcher's defaults (see ProductFactory). */
public final class DispatcherDefaults extends ProductFactory {
    public static DispatcherDefaults create() {
        return new DispatcherDefaults();
    }
}
