package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's version info of the SDK an ad is served for. */
public class zzchu {
}
