package unnamed;

/** Stand-in for the ad SDK's error of a failed ad load. */
public class LoadAdError extends AdError {

    /**
     * Unlike the public LoadAdError, this one takes no cause or response info.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
