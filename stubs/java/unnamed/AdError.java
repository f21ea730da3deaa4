package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's ad error: a code, a message and a domain; getDetails gives them as a
 * Bundle ("code", "message", "domain"), the form a remote listener takes.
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

    public Bundle getDetails() {
        Bundle details = new Bundle();
        details.putInt("code", code);
        details.putString("message", message);
        details.putString("domain", domain);
        return details;
    }
}
