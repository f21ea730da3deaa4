package unnamed;

/** Stand-in for the ad SDK's listener told when an operation completes. */
public interface CompletionListener {
    void onComplete();
}
