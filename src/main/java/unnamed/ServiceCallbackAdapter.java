/*
 * Forwards a result to a ServiceListener: onResult casts the received object and calls
 * onServiceUpdated with the stored service.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzs;

public final class ServiceCallbackAdapter implements ResultCallback {
    public final zzs service;

    public ServiceCallbackAdapter(final zzs service) {
        this.service = service;
    }

    @Override
    public final void onResult(final Object o) {
        ((ServiceListener) o).onServiceUpdated(service);
    }
}
