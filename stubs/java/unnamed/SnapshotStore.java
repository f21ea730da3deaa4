package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.internal.ads.zzgwv;
import com.google.android.gms.internal.ads.zzgyp;

/**
 * Stand-in for the ad SDK's snapshot store: shared preferences "ad_signal_snapshots" keep each
 * snapshot's bytes (Base64) under its id and the time it was stored (seconds) under "id.time";
 * store() writes the current snapshot, id 1. A stored snapshot that no longer parses reads as none.
 */
public class SnapshotStore {
    private final SharedPreferences prefs;

    public SnapshotStore(Context context, int sdkVersion) {
        this(context, "ad_signal_snapshots");
    }

    SnapshotStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Snapshot getSnapshot(int id) {
        String data = prefs.getString(String.valueOf(id), null);
        if (data == null) {
            return null;
        }
        try {
            SnapshotPayload payload = SnapshotPayload.parseFrom(
                    zzgwv.zzv(Base64.decode(data, Base64.NO_WRAP)), ParseOptions.getEmpty());
            return new Snapshot(payload, prefs.getLong(id + ".time", 0L));
        } catch (zzgyp | IllegalArgumentException e) {
            return null;
        }
    }

    public boolean store(SnapshotPayload payload, SnapshotListener listener) {
        return prefs.edit()
                .putString("1", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))
                .putLong("1.time", System.currentTimeMillis() / 1000L)
                .commit();
    }
}
