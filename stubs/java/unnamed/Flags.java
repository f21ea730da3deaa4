package unnamed;

/**
 * Stand-in for the ad SDK's flag definitions: each flag has a name and the default value that
 * FlagRegistry and AdSettings give until a value is set for it.
 */
public final class Flags {
    public static final Flag CACHE_MANAGER_ENABLED = new Flag("signals.cache_manager", true);
    public static final Flag PRELOADER_ENABLED = new Flag("signals.preloader", true);
    public static final Flag EXTRA_SIGNALS_ENABLED = new Flag("signals.extra", true);
    public static final Flag ALTERNATE_STORE_OPTION = new Flag("signals.alternate_store_option", false);
    public static final Flag ALTERNATE_STORE_ENABLED = new Flag("signals.alternate_store", false);
    public static final Flag AD_ID_SIGNAL = new Flag("signals.ad_id", true);
    public static final Flag RESPONSE_VALIDATION_ENABLED = new Flag("cache.response_validation", true);
    /** The snapshot server SnapshotFetcher asks; none ("") by default. */
    public static final Flag SNAPSHOT_URL = new Flag("signals.snapshot_url", "");

    private Flags() {
    }

    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
