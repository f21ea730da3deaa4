package unnamed;

/** Stand-in for the ad SDK's event bus of an ad component. */
public class EventBus {
}
