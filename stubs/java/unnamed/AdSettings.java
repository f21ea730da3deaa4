package unnamed;

/**
 * Stand-in for the ad SDK's settings accessor: it reads flags from the FlagRegistry.
 */
public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    public static AdSettings get() {
        return INSTANCE;
    }

    public Object getValue(Flags.Flag flag) {
        return FlagRegistry.getInstance().getValue(flag);
    }
}
