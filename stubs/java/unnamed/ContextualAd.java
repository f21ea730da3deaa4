package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchu;

/** Stand-in for the ad SDK's contextual ad: an ad of a format from an endpoint, with its bridge. */
public record ContextualAd(Context context, zzchu version, String format, String url,
        AdBridge bridge, Object listener) {
}
