package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's signal-generator exception, which carries the event code to log.
 */
public class zzftw extends Exception {
    private final int code;

    public zzftw(int code, String message) {
        super(message);
        this.code = code;
    }

    public int zza() {
        return code;
    }
}
