package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's advertising-id getter; the pieces only create it and hand it on.
 */
public final class zzaqc {
    public final Context context;

    public zzaqc(Context context) {
        this.context = context;
    }
}
