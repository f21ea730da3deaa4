package unnamed;

/** Stand-in for the ad SDK's owner of a completion listener, which SuccessFailureListener fires. */
public class CompletionOwner {
    private final CompletionListener listener;

    public CompletionOwner(CompletionListener listener) {
        this.listener = listener;
    }

    public static CompletionListener getListener(CompletionOwner owner) {
        return owner.listener;
    }
}
