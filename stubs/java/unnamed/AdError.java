package unnamed;

/**
 * Stand-in for the ad SDK's error of a load or a show: a code, a message and the domain that
 * raised it.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error in one line, as it is passed on to listeners: domain, code and message. */
    public String getDetails() {
        return domain + " " + code + ": " + message;
    }
}
