/*
 * Passes an AdError's details to the listener. Any RemoteException is logged with an empty message
 * and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Forwards the details of an {@link AdError} to the listener provided.
 */
public final class ResponseForwarder implements AdResponseCallback {
    public final ResponseListener listener;
    public final ResponseHandler callback;

    /**
     * The source argument is not stored.
     */
    public ResponseForwarder(
            ResponseSource source,
            ResponseListener listener,
            ResponseHandler callback) {
        this.listener = listener;
        this.callback = callback;

    }

    @Override
    public final void onResponse(AdError adError) {
        try {
            listener.onError(adError.getDetails());
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }
}
