package unnamed;

import com.google.android.gms.internal.ads.zzchu;

/** Stand-in for the ad SDK's provider of its version info, which also hands it out directly. */
public interface VersionInfoSource extends ContextProvider {
    zzchu getVersionInfo();

    @Override
    default Object get() {
        return getVersionInfo();
    }
}
