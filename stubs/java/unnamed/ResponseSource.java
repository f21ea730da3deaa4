package unnamed;

import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzfjl;

/**
 * Stand-in for the ad SDK's response: its headers and body, and a check that it is valid; each
 * throws zzfjl when that part cannot be had or the response fails the check.
 */
public interface ResponseSource {
    zzbye getHeaders() throws zzfjl;

    zzbye getBody() throws zzfjl;

    void validate() throws zzfjl;
}
