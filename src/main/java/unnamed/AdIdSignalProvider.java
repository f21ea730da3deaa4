/*
 * Produces the ad-ID signal as an already completed future. What the signal holds depends on a
 * settings flag and on a runtime permission check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Provides a client ad ID signal.
 *
 */
public final class AdIdSignalProvider implements SignalProvider {
  public final Context context;

  public AdIdSignalProvider(Context context) {
    this.context = context;
  }

  @Override
  public final SignalFuture generate() {
    // If the AD_ID_SIGNAL flag is off, the future completes with null instead of a signal. If it
    // is on, the signal records only whether the ad ID permission is granted.
    return FutureUtils.immediateFuture(
        ((Boolean) AdSettings.get().getValue(Flags.AD_ID_SIGNAL))
            ? new AdIdSignal(
                PermissionUtils.check(context, "com.google.android.gms.permission.AD_ID")
                    == PackageManager.PERMISSION_GRANTED)
            : null);
  }

  @Override
  public final int getVersion() {
    return 2;
  }
}
