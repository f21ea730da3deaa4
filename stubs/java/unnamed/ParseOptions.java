package unnamed;

/**
 * Stand-in for the ad SDK's extension registry handed to parsing; these messages have no
 * extensions, so there is only the empty one.
 */
public final class ParseOptions {
    private static final ParseOptions EMPTY = new ParseOptions();

    private ParseOptions() {
    }

    public static ParseOptions getEmpty() {
        return EMPTY;
    }
}
