package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's remote response listener: it gets an error's details and may throw
 * RemoteException, as a binder call does.
 */
public interface ResponseListener {
    void onError(Bundle details) throws RemoteException;
}
