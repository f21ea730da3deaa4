package unnamed;

/** Stand-in for the ad SDK's factory of the time provider (see ProductFactory). */
public final class TimeProviderFactory extends ProductFactory {
    public TimeProviderFactory(Object... inputs) { super(inputs); }
}
