package unnamed;

/** Stand-in for the ad SDK's factory of the event dispatcher (see ProductFactory). */
public final class EventDispatcherFactory extends ProductFactory {
    public EventDispatcherFactory(Object... inputs) { super(inputs); }
}
