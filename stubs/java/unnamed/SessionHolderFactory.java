package unnamed;

/** Stand-in for the ad SDK's factory of the session holder (see ProductFactory). */
public final class SessionHolderFactory extends ProductFactory {
    public SessionHolderFactory(Object... inputs) { super(inputs); }
}
