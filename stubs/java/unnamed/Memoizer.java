package unnamed;

/**
 * Stand-in for the ad SDK's memoizing provider: the provider memoize() returns asks its source
 * once, on the first get(), and hands out that same object from then on.
 */
public final class Memoizer implements ContextProvider {
    private final ContextProvider source;
    private Object value;
    private boolean made;

    private Memoizer(ContextProvider source) {
        this.source = source;
    }

    public static ContextProvider memoize(ContextProvider source) {
        return new Memoizer(source);
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = source.get();
            made = true;
        }
        return value;
    }
}
