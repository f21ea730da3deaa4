package unnamed;

/**
 * Stand-in for the ad SDK's event listener, one type for both of its callers: EventNotifier calls
 * onEvent, ValueConsumer implements accept; onEvent hands the event to accept.
 */
public interface EventListener {
    void accept(Object event);

    default void onEvent(Object event) {
        accept(event);
    }
}
