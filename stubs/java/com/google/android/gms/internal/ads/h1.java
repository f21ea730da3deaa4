package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's result message that ByteArrayLoadTask reads: f() gives its bytes in
 * wire format.
 */
public interface h1 {
    byte[] f();
}
