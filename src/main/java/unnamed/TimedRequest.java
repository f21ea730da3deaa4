package unnamed;

/**
 * Stores the parameters for an ad request along with a time.
 */
public final class TimedRequest {
    public final AdRequestParams adRequest;
    public final int flags;
    public final long timestamp;

    public TimedRequest(AdRequestParams adRequest, int flags, long timestamp) {
        this.adRequest = adRequest;
        this.flags = flags;
        // The timestamp is stored as given, and its unit is up to the caller.
        this.timestamp = timestamp;
    }

}
