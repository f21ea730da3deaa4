package unnamed;

/**
 * Stand-in for the ad SDK's accessor of the empty extension registry; it gives ParseOptions' one.
 */
public final class ProtoExtensions {
    private ProtoExtensions() {
    }

    public static ParseOptions empty() {
        return ParseOptions.getEmpty();
    }
}
