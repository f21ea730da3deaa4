package unnamed;

/** Stand-in for the ad SDK's factory of the activity handler (see ProductFactory). */
public final class ActivityHandlerFactory extends ProductFactory {
    public ActivityHandlerFactory(Object... inputs) { super(inputs); }
}
