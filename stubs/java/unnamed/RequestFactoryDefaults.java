package unnamed;

/** Stand-in for the ad SDK's provider of the request factory's defaults (see ProductFactory). */
public final class RequestFactoryDefaults extends ProductFactory {
    public static RequestFactoryDefaults create() {
        return new RequestFactoryDefaults();
    }
}
