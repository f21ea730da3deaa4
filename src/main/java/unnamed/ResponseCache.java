/*
 * Keeps one CacheEntry per key in a HashMap guarded by the instance lock. The first put for a key
 * wins, and later puts for that key return without change. putFromResponse always stores an entry,
 * even when reading headers or body throws, and records a validity flag. putFromFuture stores
 * nothing if either read throws. The read methods look keys up one at a time.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzfjl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ResponseCache {
    @GuardedBy("this")
    public final Map entries = new HashMap();

    @Nullable
    public final synchronized CacheEntry getEntry(String key) {
        return (CacheEntry)entries.get(key);
    }

    @Nullable
    public final CacheEntry findFirstEntry(List keys) {
        // Returns the entry for the earliest key in list order that has one; each getEntry takes
        // the lock separately, so entries can change between lookups.
        for (String key: (List<String>) keys) {
            CacheEntry entry = getEntry(key);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    public final String getEntryText(String key) {
        CacheEntry entry = getEntry(key);
        if (entry != null) {
            zzbye body = entry.body;
            if (body != null) {
                return body.toString();
            }
        }
        // Falls back to an empty string when the key is missing or the entry has no body.
        return "";
    }

    public final synchronized void putFromResponse(String key, @Nullable ResponseSource response) {
        if (entries.containsKey(key)) {
            return;
        }

        zzbye headers = null;
        try {
            headers = response != null ? response.getHeaders() : null;
        } catch (zzfjl ex) {
            headers = null;
        }

        zzbye body = null;
        try {
            body = response != null ? response.getBody() : null;
        } catch (zzfjl ex) {
            body = null;
        }

        // Entries count as valid unless the RESPONSE_VALIDATION_ENABLED flag is on and the
        // response is null or validate() throws. With the flag off, a null response is still
        // stored as valid, with null headers and body.
        boolean isValid = true;
        if ((Boolean)FlagRegistry.getInstance().getValue(Flags.RESPONSE_VALIDATION_ENABLED)) {
            try {
                if (response == null) {
                    isValid = false;
                } else {
                    response.validate();
                }
            } catch (zzfjl ex) {
                isValid = false;
            }
        }

        CacheEntry entry = new CacheEntry(key, headers, body, isValid);
        entries.put(key, entry);
    }

    public final synchronized void putFromFuture(String key, ResponseFuture response) {
        if (entries.containsKey(key)) {
            return;
        }
        zzbye headers;
        zzbye body;
        try {
            headers = response.getHeaders();
            body = response.getBody();
        } catch (Throwable ex) {
            return;
        }
        CacheEntry entry = new CacheEntry(key, headers, body, true);
        entries.put(key, entry);
    }
}
