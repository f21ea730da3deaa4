package unnamed;

import com.google.android.gms.internal.ads.zzbye;

/**
 * Stand-in for the ad SDK's cached response entry: its key, headers, body and whether the
 * response was valid.
 */
public final class CacheEntry {
    public final String key;
    public final zzbye headers;
    public final zzbye body;
    public final boolean valid;

    public CacheEntry(String key, zzbye headers, zzbye body, boolean valid) {
        this.key = key;
        this.headers = headers;
        this.body = body;
        this.valid = valid;
    }
}
