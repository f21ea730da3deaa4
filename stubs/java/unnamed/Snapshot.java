package unnamed;

/**
 * Stand-in for the ad SDK's stored snapshot: the payload and when it was stored (seconds).
 */
public final class Snapshot {
    private final SnapshotPayload payload;
    private final long storedAt;

    Snapshot(SnapshotPayload payload, long storedAt) {
        this.payload = payload;
        this.storedAt = storedAt;
    }

    public SnapshotInfo getInfo() {
        return payload.getInfo();
    }

    public boolean isOlderThan(long seconds) {
        return System.currentTimeMillis() / 1000L - storedAt >= seconds;
    }

    SnapshotPayload getPayload() {
        return payload;
    }
}
