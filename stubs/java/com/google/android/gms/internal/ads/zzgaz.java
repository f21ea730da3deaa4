package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's immutable list: zzj starts a builder ({@link f0}) of it. */
public final class zzgaz {
    private zzgaz() {
    }

    public static f0 zzj(int expectedSize) {
        return new f0(expectedSize);
    }
}
