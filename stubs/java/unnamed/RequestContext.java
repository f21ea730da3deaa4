package unnamed;

/** Stand-in for the ad SDK's context of one ad request; its Factory makes a new one each time. */
public final class RequestContext {
    /** Makes request contexts. */
    public interface Factory {
        RequestContext create();
    }
}
