package unnamed;

/** Stand-in for the ad SDK's factory of the dispatcher provider (see ProductFactory). */
public final class DispatcherProviderFactory extends ProductFactory {
    public DispatcherProviderFactory(Object... inputs) { super(inputs); }
}
