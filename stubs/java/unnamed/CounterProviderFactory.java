package unnamed;

/** Stand-in for the ad SDK's factory of the counter provider (see ProductFactory). */
public final class CounterProviderFactory extends ProductFactory {
    public CounterProviderFactory(Object... inputs) { super(inputs); }
}
