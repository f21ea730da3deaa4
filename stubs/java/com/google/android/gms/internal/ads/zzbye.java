package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's response part (headers or body) that ResponseCache keeps; its text is
 * what toString gives.
 */
public final class zzbye {
    private final String text;

    public zzbye(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
