package unnamed;

/** Stand-in for the ad SDK's provider of the ad config, which also hands it out directly. */
public interface AdConfigSource extends ContextProvider {
    AdConfig getAdConfig();

    @Override
    default Object get() {
        return getAdConfig();
    }
}
