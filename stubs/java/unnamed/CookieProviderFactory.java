package unnamed;

/** Stand-in for the ad SDK's factory of the cookie provider (see ProductFactory). */
public final class CookieProviderFactory extends ProductFactory {
    public CookieProviderFactory(Object... inputs) { super(inputs); }
}
