package unnamed;

/**
 * Stand-in for AdSignalManager's snapshot listener: it keeps the manager and its config refresher.
 */
public final class ManagerSnapshotListener implements SnapshotListener {
    public final AdSignalManager manager;
    public final ConfigRefresher configRefresher;

    public ManagerSnapshotListener(AdSignalManager manager, ConfigRefresher configRefresher) {
        this.manager = manager;
        this.configRefresher = configRefresher;
    }
}
