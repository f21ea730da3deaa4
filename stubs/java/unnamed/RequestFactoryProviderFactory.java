package unnamed;

/** Stand-in for the ad SDK's factory of the request factory provider (see ProductFactory). */
public final class RequestFactoryProviderFactory extends ProductFactory {
    public RequestFactoryProviderFactory(Object... inputs) { super(inputs); }
}
