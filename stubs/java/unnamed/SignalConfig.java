package unnamed;

/**
 * Stand-in for the ad SDK's signal configuration: the SDK's name and whether it runs in debug mode.
 */
public final class SignalConfig {
    public final String sdkName;
    public final boolean debugMode;

    SignalConfig(String sdkName, boolean debugMode) {
        this.sdkName = sdkName;
        this.debugMode = debugMode;
    }

    public static SignalConfigBuilder builder() {
        return new SignalConfigBuilder();
    }
}
