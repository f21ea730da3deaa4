package unnamed;

/** Stand-in for the ad SDK's factory of the response provider (see ProductFactory). */
public final class ResponseProviderFactory extends ProductFactory {
    public ResponseProviderFactory(Object... inputs) { super(inputs); }
}
