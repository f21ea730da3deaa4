package unnamed;

/**
 * Stand-in for the ad SDK's provider type: a {@link ContextProvider} that is also a
 * {@link Factory}, creating by getting.
 */
public interface Provider extends ContextProvider, Factory {
    @Override
    default Object create() {
        return get();
    }
}
