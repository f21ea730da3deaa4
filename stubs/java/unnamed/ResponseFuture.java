package unnamed;

import com.google.android.gms.internal.ads.zzbye;

/**
 * Stand-in for the ad SDK's pending response: its getters wait for the part and throw when the
 * response failed.
 */
public interface ResponseFuture {
    zzbye getHeaders() throws Exception;

    zzbye getBody() throws Exception;
}
