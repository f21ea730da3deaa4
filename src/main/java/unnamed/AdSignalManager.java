/*
 * Builds one shared signal manager, loads a stored snapshot into a signal generator, and answers
 * touch, view and signal-string requests from that generator. initialize wires up the stores,
 * loader, tracker and logger, then runs checkAndMarkReady and refreshIfStale once, in that order.
 * Each signal getter calls preload, notifies extraSignals when its flag is on, calls
 * refreshIfStale, and returns "" while no generator is loaded. refreshIfStale puts a
 * LoadConfigTask on the executor; loadConfig fetches a snapshot, writes it to the store a flag
 * selects, reloads it, and counts down initLatch in a finally block. signalsReady, initialized and
 * lastLoadTime are volatile because caller threads and executor threads share them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzaqc;
import com.google.android.gms.internal.ads.zzfts;
import com.google.android.gms.internal.ads.zzftw;
import com.google.android.gms.internal.ads.zzgwv;
import com.google.android.gms.internal.ads.zzgyp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Collects ad signals and keeps the current signal snapshot loaded.
 */
public final class AdSignalManager implements SignalProvider
{
    public final Context context;
    public final EventLogger eventLogger;
    public final Executor executor;
    /**
     * Store that getSnapshot reads and loadConfig writes when the ALTERNATE_STORE_ENABLED flag is
     * false.
     */
    public final SnapshotStore localStore;
    /**
     * Store used when ALTERNATE_STORE_ENABLED is true. loadConfig writes to it through store or
     * storeAndNotify, depending on the fetch response.
     */
    public final FlaggedSnapshotStore remoteStore;
    /**
     * Holds the loaded snapshot and the SignalGenerator built from it. Every getter returns an
     * empty string while getGenerator returns null.
     */
    public final SnapshotLoader snapshotLoader;
    /**
     * Built in the constructor from this manager and the ConfigRefresher. loadConfig passes it to
     * localStore.store and remoteStore.storeAndNotify.
     */
    public final SnapshotListener configListener;
    public final ViewTracker viewTracker;
    /**
     * Checked with SnapshotSupport.isSupported. When unsupported, getSnapshot returns null and
     * refreshIfStale schedules nothing.
     */
    public final int sdkVersion;
    /**
     * Null when PRELOADER_ENABLED was off at initialize time; preload checks for null before
     * calling it.
     */
    public final Preloader preloader;
    /**
     * Null when EXTRA_SIGNALS_ENABLED was off at initialize time.
     */
    public final ExtraSignals extraSignals;

    /**
     * Checked twice in refreshIfStale, before and after taking lock. While it is true, no load is
     * scheduled. In this class only setInitialized writes it.
     */
    public volatile boolean initialized;
    /**
     * Set to true after snapshotLoader.load succeeds, either in checkAndMarkReady or in
     * loadConfig. After the constructor, this class never sets it back to false.
     */
    public volatile boolean signalsReady;
    /**
     * Epoch seconds of the last stored-and-reloaded snapshot in loadConfig. The starting 0 makes
     * the first hour check pass. Example: set at 1000, a call at 4599 returns early because 3599 <
     * 3600; a call at 4600 goes on.
     */
    public volatile long lastLoadTime = 0L;

    /**
     * Count of one. It is released by a successful checkAndMarkReady or by any loadConfig run that
     * reaches its try. Later countDown calls have no effect once the count is zero.
     */
    public final CountDownLatch initLatch;
    /**
     * Guards the scheduling decision in refreshIfStale; getLock also exposes it.
     */
    public final Object lock = new Object();

    /**
     * Set once by initialize. Both static factories are synchronized on the class, so two callers
     * cannot both create it.
     */
    public static AdSignalManager instance;

    /**
     * Constructs a new AdSignalManager with the provided dependencies.
     */
    public AdSignalManager(
            Context context,
            EventLogger eventLogger,
            SnapshotStore localStore,
            FlaggedSnapshotStore remoteStore,
            SnapshotLoader snapshotLoader,
            ViewTracker viewTracker,
            Executor executor,
            ConfigRefresher configRefresher,
            int sdkVersion,
            Preloader preloader,
            ExtraSignals extraSignals)
    {
        this.signalsReady = false;
        this.context = context;
        this.eventLogger = eventLogger;
        this.localStore = localStore;
        this.remoteStore = remoteStore;
        this.snapshotLoader = snapshotLoader;
        this.viewTracker = viewTracker;
        this.executor = executor;
        this.sdkVersion = sdkVersion;
        this.preloader = preloader;
        this.extraSignals = extraSignals;
        this.initLatch = new CountDownLatch(1);
        // Created last, after every other field is assigned, and handed this manager.
        this.configListener = new ManagerSnapshotListener(this, configRefresher);
    }

    /**
     * Returns the singleton instance of AdSignalManager, creating it if necessary.
     */
    public static synchronized AdSignalManager getInstance(
            String sdkName, Context context, boolean debugMode, boolean remoteEnabled)
    {
        // A new cached thread pool is built on every call, but it is used only when this call
        // creates the singleton.
        return initialize(
                sdkName,
                context,
                Executors.newCachedThreadPool(),
                debugMode,
                remoteEnabled);
    }

    /**
     * Creates the singleton instance on the given executor if necessary and returns it.
     */
    @Deprecated
    public static synchronized AdSignalManager initialize(
            String sdkName,
            Context context,
            Executor executor,
            boolean debugMode,
            boolean remoteEnabled)
    {
        // Once the instance exists, later calls return it and ignore every argument, including a
        // different context or executor.
        if (instance == null)
        {
            SignalConfigBuilder configBuilder = SignalConfig.builder();
            configBuilder.setSdkName(sdkName);
            configBuilder.setDebugMode(debugMode);
            SignalConfig config = configBuilder.build();

            EventLogger eventLogger = EventLogger.create(context, executor, remoteEnabled);

            // Each optional helper exists only when its flag is on at this moment; otherwise it is
            // null. Turning a flag on later does not create the helper.
            CacheManager cacheManager = ((Boolean) FlagRegistry.getInstance().getValue(Flags.CACHE_MANAGER_ENABLED)).booleanValue()
                    ? CacheManager.create(context)
                    : null;

            Preloader preloader = ((Boolean) FlagRegistry.getInstance().getValue(Flags.PRELOADER_ENABLED)).booleanValue()
                    ? Preloader.create(context, executor)
                    : null;

            ExtraSignals extraSignals = ((Boolean) FlagRegistry.getInstance().getValue(Flags.EXTRA_SIGNALS_ENABLED)).booleanValue()
                    ? new ExtraSignals()
                    : null;

            ConfigFetcher configFetcher = ConfigFetcher.create(context, executor, eventLogger, config);

            // The ViewTracker and the AdInfoLoader share the same zzaqc object.
            zzaqc adIdGetter = new zzaqc(context);
            AdInfoLoader adInfoLoader = new AdInfoLoader(context, adIdGetter);

            ViewTracker viewTracker = new ViewTracker(
                    config, configFetcher, adInfoLoader, adIdGetter, cacheManager, preloader, extraSignals);

            int sdkVersion = SnapshotSupport.getVersion(context, eventLogger);

            ConfigRefresher configRefresher = new ConfigRefresher();

            SnapshotStore localStore = new SnapshotStore(context, sdkVersion);
            StoreEventHandler remoteSignalsHandler = new StoreEventHandler(eventLogger);
            // The last argument comes from ALTERNATE_STORE_OPTION. That flag is separate from
            // ALTERNATE_STORE_ENABLED, which decides whether this store is used at all.
            FlaggedSnapshotStore remoteStore = new FlaggedSnapshotStore(
                    context,
                    sdkVersion,
                    remoteSignalsHandler,
                    ((Boolean) FlagRegistry.getInstance().getValue(Flags.ALTERNATE_STORE_OPTION)).booleanValue());

            SnapshotLoader snapshotLoader = new SnapshotLoader(context, viewTracker, eventLogger, configRefresher);

            instance = new AdSignalManager(
                    context,
                    eventLogger,
                    localStore,
                    remoteStore,
                    snapshotLoader,
                    viewTracker,
                    executor,
                    configRefresher,
                    sdkVersion,
                    preloader,
                    extraSignals);

            // checkAndMarkReady runs first and synchronously, so the age check in refreshIfStale
            // sees the result of that load through getLoadedSnapshot.
            instance.checkAndMarkReady();
            instance.refreshIfStale();
        }
        return instance;
    }

    public static EventLogger getEventLogger(AdSignalManager manager)
    {
        return manager.eventLogger;
    }

    public static Object getLock(AdSignalManager manager)
    {
        return manager.lock;
    }

    /**
     * In this class, setting initialized to true stops refreshIfStale from scheduling any further
     * loads.
     */
    public static void setInitialized(AdSignalManager manager, boolean initialized)
    {
        manager.initialized = initialized;
    }

    public static boolean isInitialized(AdSignalManager manager)
    {
        return manager.initialized;
    }

    /**
     * Loads the stored snapshot and, when that succeeds, marks signals as ready.
     */
    public final synchronized void checkAndMarkReady()
    {
        // The start time is used only for event 4013, which is logged when no snapshot is
        // available, whether the version is unsupported or the store has none. Runs under the same
        // monitor as areSignalsReady.
        final long init_start_ts = System.currentTimeMillis();
        final Snapshot snapshot = getSnapshot(1);

        if (snapshot != null)
        {
            // If load returns false, signalsReady stays false and the latch stays held, and
            // nothing is logged here.
            if (snapshotLoader.load(snapshot))
            {
                signalsReady = true;
                initLatch.countDown();
            }
        }
        else
        {
            eventLogger.logEvent(4013, System.currentTimeMillis() - init_start_ts);
        }
    }

    /**
     * Schedules a config load when the last one is at least an hour old.
     */
    public final void refreshIfStale()
    {
        // The unlocked volatile read skips the lock in the common case. The second read, under
        // lock, sees any setInitialized that finished while this thread waited.
        if (!initialized)
        {
            synchronized (lock)
            {
                if (!initialized)
                {
                    // Time is in seconds to match lastLoadTime. Until loadConfig first sets
                    // lastLoadTime, this check never returns early.
                    long now = System.currentTimeMillis() / 1000L;
                    if (now - lastLoadTime < 3600L) return;

                    Snapshot snapshot = snapshotLoader.getLoadedSnapshot();

                    // A load is scheduled only when nothing is loaded or the loaded snapshot is
                    // over an hour old, and only on a supported version. A snapshot loaded 30
                    // minutes ago schedules nothing.
                    if ((snapshot == null || snapshot.isOlderThan(3600L)) &&
                            SnapshotSupport.isSupported(sdkVersion))
                    {
                        // The load runs on the executor. Holding lock covers only this decision,
                        // not the load itself.
                        executor.execute(new LoadConfigTask(this));
                    }
                }
            }
        }
    }

    /**
     * Returns true if signals are ready.
     */
    public final synchronized boolean areSignalsReady()
    {
        return signalsReady;
    }

    @Override
    public final void recordTouch(MotionEvent event)
    {
        final SignalGenerator generator = snapshotLoader.getGenerator();
        // The view argument is null. With no generator loaded, the touch is dropped without any
        // log entry.
        try { if (generator != null) generator.onTouch(null, event); }
        catch (zzftw e)
        {
            // Logged under the value from e.zza(), with -1 in the duration position.
            eventLogger.logError(e.zza(), -1L, e);
        }
    }

    @Override
    public final void registerView(View view)
    {
        this.viewTracker.trackView(view);
    }

    @Override
    public final void onWindowChanged(int unused1, int unused2, int unused3) {}

    /**
     * Signals the preloader to preload.
     */
    public final void preload()
    {
        if (preloader != null) preloader.preload();
    }

    /**
     * Retrieves a snapshot from the store selected by the flag.
     */
    public final Snapshot getSnapshot(int snapshotId)
    {
        // The flag is read on every call, so changing it switches which store later reads use. An
        // unsupported version returns null, which callers treat as having no snapshot.
        if (SnapshotSupport.isSupported(sdkVersion))
        {
            return (Boolean) FlagRegistry.getInstance().getValue(Flags.ALTERNATE_STORE_ENABLED)
                    ? remoteStore.getSnapshot(snapshotId)
                    : localStore.getSnapshot(snapshotId);
        }
        return null;
    }

    /**
     * Gets querySignals without an activity.
     */
    @Override
    public final String getQuerySignalsForView(
            Context context,
            String querySignals,
            View view)
    {
        // Passes a null activity to getQuerySignals.
        return getQuerySignals(context, querySignals, view, null);
    }

    /**
     * Gets querySignals and logs the time taken.
     */
    @Override
    public final String getQuerySignals(
            Context context,
            String querySignals,
            View view,
            Activity activity)
    {
        // Same order as the other getters: preload, extra signals, possible refresh, then
        // generation. A refresh scheduled here runs on the executor, so this call uses whatever
        // generator is loaded right now.
        preload();

        if (((Boolean) FlagRegistry.getInstance().getValue(Flags.EXTRA_SIGNALS_ENABLED)).booleanValue())
            extraSignals.onClickRequest();

        refreshIfStale();
        SignalGenerator generator = snapshotLoader.getGenerator();

        if (generator != null)
        {
            // Only generation is timed. The time and the produced string are logged under 5000;
            // getSignals uses 5001 and getSignalsWithActivity uses 5002.
            final long operation_start = System.currentTimeMillis();
            String signals = generator.getClickSignals(
                    context, null, querySignals, view, activity);
            eventLogger.logSignals(
                    5000,
                    (System.currentTimeMillis() - operation_start),
                    signals,
                    null);
            return signals;
        }

        // An empty string, not null, is returned while no generator is loaded.
        return "";
    }

    /**
     * Gets signals and logs the time taken.
     */
    @Override
    public final String getSignals(Context context)
    {
        preload();

        if (((Boolean) FlagRegistry.getInstance().getValue(Flags.EXTRA_SIGNALS_ENABLED)).booleanValue())
            extraSignals.onSignalRequest();

        refreshIfStale();
        SignalGenerator generator = snapshotLoader.getGenerator();

        if (generator != null)
        {
            final long operation_start = System.currentTimeMillis();
            // The second argument is null, as in the click and view calls.
            String signals = generator.getSignals(context, null);
            eventLogger.logSignals(
                    5001,
                    (System.currentTimeMillis() - operation_start),
                    signals,
                    null);
            return signals;
        }

        return "";
    }

    /**
     * Gets view signals and logs the time taken.
     */
    @Override
    public final String getSignalsWithActivity(Context context, View view, Activity activity)
    {
        preload();

        if (((Boolean) FlagRegistry.getInstance().getValue(Flags.EXTRA_SIGNALS_ENABLED)).booleanValue())
            extraSignals.onViewRequest(context, view);

        refreshIfStale();
        SignalGenerator generator = snapshotLoader.getGenerator();

        if (generator != null)
        {
            final long operation_start = System.currentTimeMillis();
            String signals = generator.getViewSignals(
                    context, null, view, activity);
            eventLogger.logSignals(
                    5002,
                    (System.currentTimeMillis() - operation_start),
                    signals,
                    null);
            return signals;
        }

        return "";
    }

    /**
     * Fetches a new snapshot, stores it when it differs from the current one and
     * releases the initialization latch.
     */
    public static void loadConfig(final AdSignalManager manager)
    {
        // Start time for every duration logged below, from 4002 through 5010.
        final long load_config_start_ts = System.currentTimeMillis();
        // The stored snapshot's url and data are sent with the fetch; when nothing is stored, both
        // are sent as null. This read is outside the try.
        final Snapshot snapshot = manager.getSnapshot(1);

        String cacheUrl = null;
        String cacheData = null;
        if (snapshot != null)
        {
            cacheUrl = snapshot.getInfo().getUrl();
            cacheData = snapshot.getInfo().getData();
        }
        try
        {
            // Requests snapshot id 1 for this sdkVersion. A zzgyp thrown anywhere in the try is
            // logged as 4002 with the elapsed time.
            final zzfts assetResponse = SnapshotFetcher.fetch(
                    manager.context,
                    1,
                    manager.sdkVersion,
                    cacheUrl,
                    cacheData,
                    "1",
                    manager.eventLogger);

            final byte[] rawData = assetResponse.e;
            // A null or empty body logs 5009 and stores nothing.
            if (rawData != null && rawData.length != 0)
            {
                final SnapshotPayload payload;
                try
                {
                    // Only a NullPointerException is caught here, logged as 2030. A zzgyp goes to
                    // the outer catch.
                    payload = SnapshotPayload.parseFrom(
                            zzgwv.zzv(rawData),
                            ParseOptions.getEmpty());
                }
                catch (final NullPointerException e)
                {
                    manager.eventLogger.logEvent(
                            2030,
                            System.currentTimeMillis() - load_config_start_ts);
                    return;
                }

                // A payload whose url, data or payload bytes are empty is rejected with 5010.
                if (payload.getInfo().getUrl().isEmpty() ||
                        payload.getInfo().getData().isEmpty() ||
                        payload.getPayload().zzE().length == 0)
                {
                    manager.eventLogger.logEvent(
                            5010,
                            System.currentTimeMillis() - load_config_start_ts);
                    return;
                }

                // The store is read again after the fetch, so the comparison uses its current
                // content.
                final Snapshot currentSnapshot = manager.getSnapshot(1);

                if (currentSnapshot != null)
                {
                    final SnapshotInfo info = currentSnapshot.getInfo();
                    // When both url and data match, the same 5010 as an invalid payload is logged.
                    // lastLoadTime is left unchanged, so a later refreshIfStale may schedule
                    // again.
                    if (payload.getInfo().getUrl().equals(info.getUrl()) &&
                            payload.getInfo().getData().equals(info.getData()))
                    {
                        manager.eventLogger.logEvent(
                                5010,
                                System.currentTimeMillis() - load_config_start_ts);
                        return;
                    }
                }

                final SnapshotListener config_listener =
                        manager.configListener;

                // The flagged store only accepts response types 3 and 4.
                final boolean storeResult =
                        ((Boolean) FlagRegistry.getInstance().getValue(Flags.ALTERNATE_STORE_ENABLED)).booleanValue()
                        ? switch (assetResponse.f)
                        {
                            case 3 -> manager.remoteStore
                                    .store(payload);

                            case 4 -> manager.remoteStore
                                    .storeAndNotify(payload, config_listener);

                            default -> false;
                        }
                        : manager.localStore
                                .store(payload, config_listener);

                // A false result from any path, including the default branch, logs 4009 and leaves
                // lastLoadTime unchanged.
                if (!storeResult)
                {
                    manager.eventLogger.logEvent(
                            4009,
                            System.currentTimeMillis() - load_config_start_ts);
                    return;
                }

                // The snapshot is reloaded from the store so the generator uses what was just
                // written. lastLoadTime advances even if load fails, which holds off
                // refreshIfStale for an hour either way.
                final Snapshot storedSnapshot = manager.getSnapshot(1);
                if (storedSnapshot != null)
                {
                    if (manager.snapshotLoader.load(storedSnapshot))
                    {
                        // Written outside the monitor that checkAndMarkReady and areSignalsReady
                        // use; the volatile field makes the write visible to them.
                        manager.signalsReady = true;
                    }
                    manager.lastLoadTime =
                            System.currentTimeMillis() / 1000L;
                }
            }
            else
            {
                manager.eventLogger.logEvent(
                        5009,
                        System.currentTimeMillis() - load_config_start_ts);
            }
        }
        catch (final zzgyp e)
        {
            manager.eventLogger.logError(
                    4002,
                    System.currentTimeMillis() - load_config_start_ts, e);
        }
        finally
        {
            // The latch is released on every outcome inside the try, so a failed or unchanged
            // fetch does not keep waiters blocked.
            manager.initLatch.countDown();
        }
    }
}
