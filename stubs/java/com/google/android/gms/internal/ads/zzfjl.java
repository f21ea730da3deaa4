package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's response exception: a part of a response cannot be read or the
 * response fails validation.
 */
public class zzfjl extends Exception {
    public zzfjl(String message) {
        super(message);
    }
}
