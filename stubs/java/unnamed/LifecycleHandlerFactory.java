package unnamed;

/** Stand-in for the ad SDK's factory of the lifecycle handler (see ProductFactory). */
public final class LifecycleHandlerFactory extends ProductFactory {
    public LifecycleHandlerFactory(Object... inputs) { super(inputs); }
}
