package unnamed;

/**
 * Stand-in for the ad SDK's snapshot info: the snapshot's url and data (its version tag); empty
 * strings when absent.
 */
public final class SnapshotInfo {
    private final String url;
    private final String data;

    SnapshotInfo(String url, String data) {
        this.url = url;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }
}
