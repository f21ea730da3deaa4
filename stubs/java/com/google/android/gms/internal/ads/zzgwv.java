package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's immutable byte string: zzb is the empty one, zzv copies bytes in and
 * zzE copies them out.
 */
public final class zzgwv {
    public static final zzgwv zzb = new zzgwv(new byte[0]);

    private final byte[] bytes;

    private zzgwv(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zzgwv zzv(byte[] bytes) {
        return new zzgwv(bytes.clone());
    }

    public byte[] zzE() {
        return bytes.clone();
    }
}
