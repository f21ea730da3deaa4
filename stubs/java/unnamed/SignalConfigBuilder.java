package unnamed;

/**
 * Stand-in for the ad SDK's builder of SignalConfig.
 */
public final class SignalConfigBuilder {
    private String sdkName;
    private boolean debugMode;

    public SignalConfigBuilder setSdkName(String sdkName) {
        this.sdkName = sdkName;
        return this;
    }

    public SignalConfigBuilder setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public SignalConfig build() {
        return new SignalConfig(sdkName, debugMode);
    }
}
