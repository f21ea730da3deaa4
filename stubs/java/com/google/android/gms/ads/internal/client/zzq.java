package com.google.android.gms.ads.internal.client;

/** Stand-in for the ad SDK's ad size sent over a binder. */
public class zzq {
}
