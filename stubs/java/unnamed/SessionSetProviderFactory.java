package unnamed;

/** Stand-in for the ad SDK's factory of the session set provider (see ProductFactory). */
public final class SessionSetProviderFactory extends ProductFactory {
    public SessionSetProviderFactory(Object... inputs) { super(inputs); }
}
