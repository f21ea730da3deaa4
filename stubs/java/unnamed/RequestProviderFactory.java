package unnamed;

/** Stand-in for the ad SDK's factory of the request provider (see ProductFactory). */
public final class RequestProviderFactory extends ProductFactory {
    public RequestProviderFactory(Object... inputs) { super(inputs); }
}
