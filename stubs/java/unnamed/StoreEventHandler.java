package unnamed;

/**
 * Stand-in for the ad SDK's handler of snapshot-store events; it keeps the event logger.
 */
public final class StoreEventHandler {
    public final EventLogger eventLogger;

    public StoreEventHandler(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
