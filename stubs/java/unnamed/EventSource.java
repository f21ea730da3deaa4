package unnamed;

/** Stand-in for the ad SDK's event source and its process-wide state token. */
public final class EventSource {
    public static int stateToken;

    private EventSource() {
    }
}
