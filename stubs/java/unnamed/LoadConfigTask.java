package unnamed;

/**
 * Stand-in for the ad SDK's config load task: it runs AdSignalManager.loadConfig, one load at a
 * time, with the manager marked initialized (a load under way) meanwhile.
 */
public final class LoadConfigTask implements Runnable {
    private final AdSignalManager manager;

    public LoadConfigTask(AdSignalManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (AdSignalManager.getLock(manager)) {
            if (AdSignalManager.isInitialized(manager)) {
                return;
            }
            AdSignalManager.setInitialized(manager, true);
        }
        try {
            AdSignalManager.loadConfig(manager);
        } finally {
            synchronized (AdSignalManager.getLock(manager)) {
                AdSignalManager.setInitialized(manager, false);
            }
        }
    }
}
