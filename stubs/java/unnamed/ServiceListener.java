package unnamed;

import com.google.android.gms.ads.internal.client.zzs;

/**
 * Stand-in for the ad SDK's listener that ServiceCallbackAdapter hands its service to.
 */
public interface ServiceListener {
    void onServiceUpdated(zzs service);
}
