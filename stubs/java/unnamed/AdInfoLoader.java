package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaqc;

/**
 * Stand-in for the ad SDK's advertising-info loader that the view tracker is handed; it keeps its
 * id getter.
 */
public final class AdInfoLoader {
    public final zzaqc adIdGetter;

    public AdInfoLoader(Context context, zzaqc adIdGetter) {
        this.adIdGetter = adIdGetter;
    }
}
