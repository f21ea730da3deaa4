package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's snapshot fetch response: e the body (null when nothing came), f the
 * response type the server named.
 */
public final class zzfts {
    public final byte[] e;
    public final int f;

    public zzfts(byte[] e, int f) {
        this.e = e;
        this.f = f;
    }
}
