package unnamed;

/** Stand-in for the ad SDK's factory of the session provider (see ProductFactory). */
public final class SessionProviderFactory extends ProductFactory {
    public SessionProviderFactory(Object... inputs) { super(inputs); }
}
