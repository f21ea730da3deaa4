package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's second snapshot store, used while Flags.ALTERNATE_STORE_ENABLED is on:
 * a SnapshotStore in its own preferences file, "ad_signal_snapshots_alt".
 */
public final class FlaggedSnapshotStore extends SnapshotStore {
    public FlaggedSnapshotStore(Context context, int sdkVersion, StoreEventHandler handler,
            boolean option) {
        super(context, "ad_signal_snapshots_alt");
    }

    public boolean store(SnapshotPayload payload) {
        return store(payload, null);
    }

    public boolean storeAndNotify(SnapshotPayload payload, SnapshotListener listener) {
        return store(payload, listener);
    }
}
