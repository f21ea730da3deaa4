package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ad SDK's service object that ServiceCallbackAdapter hands to its listener
 * unchanged; nothing of it is called here.
 */
public final class zzs {
}
