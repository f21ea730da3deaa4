package com.google.android.gms.internal.ads;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's parse exception: the bytes given are not a valid message.
 */
public class zzgyp extends IOException {
    public zzgyp(String message) {
        super(message);
    }
}
