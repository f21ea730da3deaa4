/*
 * Wires an ad-loading object graph once, at construction, and hands out its top-level results
 * afterwards. The constructor turns the app and config component factories, a TimeSource and an
 * ActivityProvider into a chain of ContextProvider factories, many of them wrapped by
 * Memoizer.memoize. Each factory is given only providers built before it. ProviderSetBuilder
 * merges several contributors into one provider for the interceptors, gates, rules, ad pipelines
 * and similar groups. Three instances created here, a CookieStore, an EventBus and a SignalsStore,
 * are shared by every factory that receives them. getAdManager and getAdContent read two end
 * providers, while buildAdRequest pulls values directly from timeSource, activityProvider and
 * several providers to assemble one request.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzgaz;

/**
 * Every field is final and is set exactly once in the constructor, so the methods below only read
 * the finished graph.
 */
public final class AdsComponent extends BaseComponent {
    /**
     * Kept after construction because buildAdRequest reads the event logger and the performance
     * tracker from it on each call.
     */
    public final AppComponentFactory appComponent;
    /**
     * Kept after construction because buildAdRequest reads the request context factory, query
     * info, request id and extra signals from it on each call.
     */
    public final ConfigComponentFactory configComponent;
    /**
     * One instance, created in the constructor and handed to StoreProviderFactory,
     * CookieProviderFactory and StoreHolderFactory, so those three factories share the same store.
     */
    public final CookieStore cookieStore;
    /**
     * Besides feeding the time, timer and counter factories, it supplies session info, request
     * params, the ad unit id and format info directly to buildAdRequest.
     */
    public final TimeSource timeSource;
    /**
     * Passed to the activity handler, lifecycle handler, renderer holder and activity renderer
     * factories, and also read directly by buildAdRequest for the view, container, layout,
     * position and display flags.
     */
    public final ActivityProvider activityProvider;
    /**
     * Created here, and only SignalsProviderFactory receives it.
     */
    public final EventBus eventBus;
    /**
     * Created here, and only ContextualAdProviderFactory receives it.
     */
    public final SignalsStore signalsStore;
    /**
     * Built straight from timeSource without Memoizer.memoize, then passed to the request, delay,
     * request-factory, network, ad loader, banner, template, tracker, cache-key, renderer,
     * ad-source and contextual factories.
     */
    public final ContextProvider timeProvider;
    public final ContextProvider requestProvider;
    public final ContextProvider storeProvider;
    public final ContextProvider responseProvider;
    public final ContextProvider delayProvider;
    public final ContextProvider requestFactoryProvider;
    public final ContextProvider loaderProvider;
    public final ContextProvider dispatcherProvider;
    public final ContextProvider adRequestProvider;
    public final ContextProvider fetcherProvider;
    /**
     * Holds the merged interceptor set; interceptorProvider below wraps it, and buildAdRequest
     * reads that wrapper rather than this set.
     */
    public final ContextProvider interceptors;
    public final ContextProvider interceptorProvider;
    public final ContextProvider configProvider;
    public final ContextProvider settingsProvider;
    public final ContextProvider timerProvider;
    public final ContextProvider counterProvider;
    public final ContextProvider networkProvider;
    public final ContextProvider activityHandler;
    public final ContextProvider lifecycleHandler;
    public final ContextProvider adLoaderProvider;
    public final ContextProvider adLoaderWrapper;
    public final ContextProvider adLoaderPipeline;
    public final ContextProvider eventDispatcher;
    public final ContextProvider bannerProvider;
    public final ContextProvider templateProvider;
    public final ContextProvider renderProvider;
    public final ContextProvider reportProvider;
    public final ContextProvider viewabilityProvider;
    public final ContextProvider reporters;
    public final ContextProvider reporterProvider;
    public final ContextProvider signalProvider;
    public final ContextProvider preloadProvider;
    public final ContextProvider clickProvider;
    public final ContextProvider trackers;
    public final ContextProvider trackerProvider;
    public final ContextProvider trackingProvider;
    public final ContextProvider mediaProvider;
    public final ContextProvider loadProvider;
    public final ContextProvider adPipelines;
    public final ContextProvider setProvider;
    public final ContextProvider cacheKeyProvider;
    public final ContextProvider cacheKeyHolder;
    public final ContextProvider cacheKeys;
    public final ContextProvider cacheKeysProvider;
    public final ContextProvider appSettingsProvider;
    public final ContextProvider appSettingsList;
    public final ContextProvider appSettingsSource;
    public final ContextProvider qualityProvider;
    public final ContextProvider trackingHolder;
    public final ContextProvider qualityChecks;
    public final ContextProvider qualityChecker;
    public final ContextProvider rendererProvider;
    public final ContextProvider rendererHolder;
    public final ContextProvider cookieProvider;
    public final ContextProvider gateProvider;
    public final ContextProvider gates;
    public final ContextProvider gateSetProvider;
    public final ContextProvider dispatchProvider;
    public final ContextProvider storeHolder;
    public final ContextProvider ruleProvider;
    public final ContextProvider rules;
    public final ContextProvider ruleSetProvider;
    public final ContextProvider fallbacks;
    public final ContextProvider fallbackProvider;
    public final ContextProvider sessionProvider;
    public final ContextProvider sessionSet;
    public final ContextProvider sessionSetProvider;
    public final ContextProvider limitProvider;
    public final ContextProvider limitHolder;
    public final ContextProvider limits;
    public final ContextProvider limitSet;
    public final ContextProvider sessionHolder;
    public final ContextProvider sessionList;
    public final ContextProvider contextBuilder;
    public final ContextProvider activityRenderer;
    public final ContextProvider adProvider;
    public final ContextProvider adSources;
    public final ContextProvider adSourceProvider;
    public final ContextProvider contextualAdProvider;
    public final ContextProvider signalsProvider;
    public final ContextProvider signalSources;
    public final ContextProvider signalSourceProvider;
    public final ContextProvider adManagerProvider;
    /**
     * Always refers to this instance; it is assigned before any other field.
     */
    public final AdsComponent self;

    /**
     * Builds every provider in dependency order: each factory receives only fields and locals
     * created above it, so a statement must stay after all of its inputs. No get() is called on
     * any provider here, so the graph is only assembled and nothing is read from it yet.
     */
    public AdsComponent(final AppComponentFactory appComponentFactory, final ConfigComponentFactory configComponentFactory, final TimeSource timeSource, final ActivityProvider activityProvider, final AdsComponentMarker marker) {
        this.self = this;
        this.appComponent = appComponentFactory;
        this.configComponent = configComponentFactory;
        this.cookieStore = new CookieStore();
        this.timeSource = timeSource;
        this.activityProvider = activityProvider;
        this.eventBus = new EventBus();
        this.signalsStore = new SignalsStore();
        // Unlike most providers built afterwards, this one is stored without the Memoizer.memoize
        // wrapper.
        this.timeProvider = new TimeProviderFactory(timeSource);
        final ContextProvider requestAdConfig = ConfigComponentFactory.adConfig(configComponentFactory);
        final ContextProvider requestSettings = AppComponentFactory.requestSettings(appComponentFactory);
        // Combines the ad config from the config component, the time provider and the request
        // settings from the app component; the store and cookie providers below both build on this
        // result.
        this.requestProvider = Memoizer.memoize(new RequestProviderFactory(requestAdConfig, this.timeProvider, requestSettings));
        // Pairs the shared cookieStore with the request provider; the result later becomes the
        // only single item in the interceptor set.
        this.storeProvider = Memoizer.memoize(new StoreProviderFactory(this.cookieStore, this.requestProvider));
        final ContextProvider responseSettings = AppComponentFactory.responseSettings(appComponentFactory);
        // Response settings from the app component feed a provider that both the dispatcher and
        // the ad request provider consume.
        this.responseProvider = Memoizer.memoize(new ResponseProviderFactory(responseSettings));
        // One delay provider is reused by the request factory and by the fetcher, load and ad
        // providers, so all four share it.
        this.delayProvider = Memoizer.memoize(new DelayProviderFactory(this.timeProvider));
        final ContextProvider requestFactoryContext = AppComponentFactory.appContext(appComponentFactory);
        // RequestFactoryDefaults here and DispatcherDefaults below are each created for one
        // factory and are not kept in fields.
        final RequestFactoryDefaults requestFactoryDefaults = RequestFactoryDefaults.create();
        this.requestFactoryProvider = Memoizer.memoize(new RequestFactoryProviderFactory(this.timeProvider, requestFactoryContext, this.delayProvider, requestFactoryDefaults));
        final ContextProvider loaderAppInfo = AppComponentFactory.applicationInfo(appComponentFactory);
        // The loader gets the application info and the request factory provider built just above,
        // so it must come after both.
        this.loaderProvider = Memoizer.memoize(new LoaderProviderFactory(loaderAppInfo, this.requestFactoryProvider));
        final DispatcherDefaults dispatcherDefaults = DispatcherDefaults.create();
        // The dispatcher joins the request factory and response providers, which are also the two
        // providers the ad request provider draws on next.
        this.dispatcherProvider = Memoizer.memoize(new DispatcherProviderFactory(this.requestFactoryProvider, this.responseProvider, dispatcherDefaults));
        final ContextProvider adRequestExecutor = AppComponentFactory.executor(appComponentFactory);
        final ContextProvider adRequestScheduler = AppComponentFactory.scheduler(appComponentFactory);
        // Gathers the response, loader and dispatcher providers with the app executor and
        // scheduler; the fetcher, load, ad and ad-manager factories all receive this provider
        // directly.
        this.adRequestProvider = Memoizer.memoize(new AdRequestProviderFactory(this.responseProvider, this.loaderProvider, adRequestExecutor, this.dispatcherProvider, adRequestScheduler));
        // Each ExecutorFactory.create() call in this constructor yields a local that goes to one
        // factory only, and none of them is stored in a field.
        final ExecutorFactory fetcherExecutor = ExecutorFactory.create();
        this.fetcherProvider = Memoizer.memoize(new FetcherProviderFactory(this.adRequestProvider, fetcherExecutor, this.delayProvider));
        // builder(single items, collections)
        final ProviderSetBuilder interceptorsBuilder = ProviderSet.builder(1, 3);
        // The counts 1 and 3 match what follows: one item, storeProvider, and three collections,
        // two from the config component plus fetcherProvider. Adding a contributor means raising
        // the matching count.
        interceptorsBuilder.addCollection(ConfigComponentFactory.interceptorSet(configComponentFactory));
        interceptorsBuilder.addCollection(ConfigComponentFactory.extraInterceptorSet(configComponentFactory));
        interceptorsBuilder.addItem(this.storeProvider);
        interceptorsBuilder.addCollection(this.fetcherProvider);
        this.interceptors = interceptorsBuilder.build();
        // buildAdRequest reads this provider's value as the InterceptorChain.
        this.interceptorProvider = Memoizer.memoize(new InterceptorProviderFactory(this.interceptors));
        // Built from ConfigProviderFactory.create() with no inputs, then shared by the settings,
        // report, preload, click, app-settings, quality, rule and limit factories; buildAdRequest
        // also reads it as the AdConfig.
        this.configProvider = Memoizer.memoize(ConfigProviderFactory.create());
        // Each factory asks AppComponentFactory.executor again for its own local instead of
        // reusing an earlier one; the same happens for the other repeated accessor calls below.
        final ContextProvider settingsExecutor = AppComponentFactory.executor(appComponentFactory);
        this.settingsProvider = Memoizer.memoize(new SettingsProviderFactory(this.configProvider, settingsExecutor));
        // Timer and counter are built directly from timeSource without memoizing; the timer feeds
        // the ad loader, banner and template factories, while the counter feeds only the network
        // provider.
        this.timerProvider = new TimerProviderFactory(timeSource);
        this.counterProvider = new CounterProviderFactory(timeSource);
        final ContextProvider networkSdkInfo = AppComponentFactory.sdkInfo(appComponentFactory);
        final ContextProvider networkDeviceInfo = AppComponentFactory.deviceInfo(appComponentFactory);
        final ContextProvider networkAdFormat = ConfigComponentFactory.adFormat(configComponentFactory);
        // Combines SDK and device info, time, the counter and the ad format; only the ad loader
        // factory consumes the result.
        this.networkProvider = Memoizer.memoize(new NetworkProviderFactory(networkSdkInfo, networkDeviceInfo, this.timeProvider, this.counterProvider, networkAdFormat));
        // The activity and lifecycle handlers both wrap activityProvider unmemoized, and only the
        // ad loader factory receives them.
        this.activityHandler = new ActivityHandlerFactory(activityProvider);
        this.lifecycleHandler = new LifecycleHandlerFactory(activityProvider);
        final ContextProvider adLoaderAppInfo = AppComponentFactory.applicationInfo(appComponentFactory);
        final ExecutorFactory adLoaderExecutorFactory = ExecutorFactory.create();
        final ContextProvider adLoaderExecutor = AppComponentFactory.executor(appComponentFactory);
        final ContextProvider adLoaderScheduledExecutor = AppComponentFactory.scheduledExecutor(appComponentFactory);
        final ContextProvider adLoaderTargeting = ConfigComponentFactory.targeting(configComponentFactory);
        final ContextProvider adLoaderClientSignals = AppComponentFactory.clientSignals(appComponentFactory);
        final ContextProvider adLoaderRequestOptions = ConfigComponentFactory.requestOptions(configComponentFactory);
        final ContextProvider adLoaderConsentState = AppComponentFactory.consentState(appComponentFactory);
        final ContextProvider adLoaderAdFormat = ConfigComponentFactory.adFormat(configComponentFactory);
        // The ad loader factory takes fourteen inputs. The wrapper, viewability, media, gate and
        // limit-holder factories each pair the result with an executor of their own.
        this.adLoaderProvider = Memoizer.memoize(new AdLoaderProviderFactory(adLoaderAppInfo, adLoaderExecutorFactory, adLoaderExecutor, adLoaderScheduledExecutor, this.timerProvider, this.timeProvider, adLoaderTargeting, this.networkProvider, this.activityHandler, this.lifecycleHandler, adLoaderClientSignals, adLoaderRequestOptions, adLoaderConsentState, adLoaderAdFormat));
        final ExecutorFactory adLoaderWrapperExecutor = ExecutorFactory.create();
        this.adLoaderWrapper = new AdLoaderWrapperFactory(this.adLoaderProvider, adLoaderWrapperExecutor);
        // The counts 3 and 2 match three items (the config item, settingsProvider and
        // adLoaderWrapper) and two config collections.
        final ProviderSetBuilder adLoaderPipelineBuilder = ProviderSet.builder(3, 2);
        adLoaderPipelineBuilder.addItem(ConfigComponentFactory.adLoaderItem(configComponentFactory));
        adLoaderPipelineBuilder.addCollection(ConfigComponentFactory.adLoaderSet(configComponentFactory));
        adLoaderPipelineBuilder.addCollection(ConfigComponentFactory.extraAdLoaderSet(configComponentFactory));
        adLoaderPipelineBuilder.addItem(this.settingsProvider);
        adLoaderPipelineBuilder.addItem(this.adLoaderWrapper);
        this.adLoaderPipeline = adLoaderPipelineBuilder.build();
        // Wraps the ad loader pipeline set; both dispatchProvider and the ad manager factory
        // receive this provider.
        this.eventDispatcher = Memoizer.memoize(new EventDispatcherFactory(this.adLoaderPipeline));
        final ContextProvider bannerAppInfo = AppComponentFactory.applicationInfo(appComponentFactory);
        final ContextProvider bannerVersionInfo = AppComponentFactory.versionInfo(appComponentFactory);
        final ContextProvider bannerEventLogger = AppComponentFactory.eventLogger(appComponentFactory);
        final ContextProvider bannerSdkInfo = AppComponentFactory.sdkInfo(appComponentFactory);
        // Banner and template providers are always consumed together by the render, signal,
        // session and session-holder factories, with banner first, an executor second and template
        // last.
        this.bannerProvider = Memoizer.memoize(new BannerProviderFactory(bannerAppInfo, bannerVersionInfo, bannerEventLogger, this.timerProvider, this.timeProvider, bannerSdkInfo));
        final ContextProvider templateAppInfo = AppComponentFactory.applicationInfo(appComponentFactory);
        final ContextProvider templateVersionInfo = AppComponentFactory.versionInfo(appComponentFactory);
        final ContextProvider templateSdkInfo = AppComponentFactory.sdkInfo(appComponentFactory);
        final ContextProvider templatePerformanceTracker = AppComponentFactory.performanceTracker(appComponentFactory);
        final ContextProvider templateConfig = ConfigComponentFactory.templateConfig(configComponentFactory);
        this.templateProvider = Memoizer.memoize(new TemplateProviderFactory(templateAppInfo, templateVersionInfo, this.timerProvider, this.timeProvider, templateSdkInfo, templatePerformanceTracker, templateConfig));
        final ExecutorFactory renderExecutor = ExecutorFactory.create();
        // Later added as an item of the reporter set.
        this.renderProvider = Memoizer.memoize(new RenderProviderFactory(this.bannerProvider, renderExecutor, this.templateProvider));
        final ContextProvider reportExecutor = AppComponentFactory.executor(appComponentFactory);
        this.reportProvider = Memoizer.memoize(new ReportProviderFactory(this.configProvider, reportExecutor));
        final ExecutorFactory viewabilityExecutor = ExecutorFactory.create();
        // Stored unmemoized; it joins the reporter set as its last item.
        this.viewabilityProvider = new ViewabilityProviderFactory(this.adLoaderProvider, viewabilityExecutor);
        // The counts 5 and 2 match five items (two config items, render, report and viewability)
        // and two config collections.
        final ProviderSetBuilder reportersBuilder = ProviderSet.builder(5, 2);
        reportersBuilder.addItem(ConfigComponentFactory.reporterItem(configComponentFactory));
        reportersBuilder.addItem(ConfigComponentFactory.extraReporterItem(configComponentFactory));
        reportersBuilder.addCollection(ConfigComponentFactory.reporterSet(configComponentFactory));
        reportersBuilder.addCollection(ConfigComponentFactory.extraReporterSet(configComponentFactory));
        reportersBuilder.addItem(this.renderProvider);
        reportersBuilder.addItem(this.reportProvider);
        reportersBuilder.addItem(this.viewabilityProvider);
        this.reporters = reportersBuilder.build();
        // Only the ad manager factory receives this provider.
        this.reporterProvider = Memoizer.memoize(new ReporterProviderFactory(this.reporters));
        final ExecutorFactory signalExecutor = ExecutorFactory.create();
        this.signalProvider = Memoizer.memoize(new SignalProviderFactory(this.bannerProvider, signalExecutor, this.templateProvider));
        final ContextProvider preloadExecutor = AppComponentFactory.executor(appComponentFactory);
        this.preloadProvider = Memoizer.memoize(new PreloadProviderFactory(this.configProvider, preloadExecutor));
        final ContextProvider clickExecutor = AppComponentFactory.executor(appComponentFactory);
        this.clickProvider = Memoizer.memoize(new ClickProviderFactory(this.configProvider, clickExecutor));
        // The counts 1 and 1 match the config tracker collection and the click provider item.
        final ProviderSetBuilder trackersBuilder = ProviderSet.builder(1, 1);
        trackersBuilder.addCollection(ConfigComponentFactory.trackerSet(configComponentFactory));
        trackersBuilder.addItem(this.clickProvider);
        this.trackers = trackersBuilder.build();
        // The tracker provider pairs the tracker set with time; the tracking and tracking-holder
        // factories both build on it.
        this.trackerProvider = Memoizer.memoize(new TrackerProviderFactory(this.trackers, this.timeProvider));
        final ExecutorFactory trackingExecutor = ExecutorFactory.create();
        this.trackingProvider = new TrackingProviderFactory(this.trackerProvider, trackingExecutor);
        final ExecutorFactory mediaExecutor = ExecutorFactory.create();
        this.mediaProvider = new MediaProviderFactory(this.adLoaderProvider, mediaExecutor);
        final ExecutorFactory loadExecutor = ExecutorFactory.create();
        this.loadProvider = Memoizer.memoize(new LoadProviderFactory(this.adRequestProvider, loadExecutor, this.delayProvider));
        // The counts 6 and 3 match six items (two config items, signal, preload, tracking and
        // media) and three collections; loadProvider is counted among the collections because it
        // is added with addCollection.
        final ProviderSetBuilder adPipelinesBuilder = ProviderSet.builder(6, 3);
        adPipelinesBuilder.addItem(ConfigComponentFactory.adPipelineItem(configComponentFactory));
        adPipelinesBuilder.addItem(ConfigComponentFactory.extraAdPipelineItem(configComponentFactory));
        adPipelinesBuilder.addCollection(ConfigComponentFactory.adPipelineSet(configComponentFactory));
        adPipelinesBuilder.addCollection(ConfigComponentFactory.extraAdPipelineSet(configComponentFactory));
        adPipelinesBuilder.addItem(this.signalProvider);
        adPipelinesBuilder.addItem(this.preloadProvider);
        adPipelinesBuilder.addItem(this.trackingProvider);
        adPipelinesBuilder.addItem(this.mediaProvider);
        adPipelinesBuilder.addCollection(this.loadProvider);
        this.adPipelines = adPipelinesBuilder.build();
        // getAdManager returns this provider's value, and the renderer provider also depends on
        // it.
        this.setProvider = Memoizer.memoize(new SetProviderFactory(this.adPipelines));
        final ContextProvider cacheKeyDeviceInfo = AppComponentFactory.deviceInfo(appComponentFactory);
        // Combines time with device info; the holder below wraps it with its own executor before
        // it joins the cache-key set.
        this.cacheKeyProvider = Memoizer.memoize(new CacheKeyProviderFactory(this.timeProvider, cacheKeyDeviceInfo));
        final ExecutorFactory cacheKeyExecutor = ExecutorFactory.create();
        this.cacheKeyHolder = new CacheKeyHolderFactory(this.cacheKeyProvider, cacheKeyExecutor);
        // The counts 1 and 1 match one config collection and the cacheKeyHolder item.
        final ProviderSetBuilder cacheKeysBuilder = ProviderSet.builder(1, 1);
        cacheKeysBuilder.addCollection(ConfigComponentFactory.cacheKeySet(configComponentFactory));
        cacheKeysBuilder.addItem(this.cacheKeyHolder);
        this.cacheKeys = cacheKeysBuilder.build();
        this.cacheKeysProvider = Memoizer.memoize(new CacheKeysProviderFactory(this.cacheKeys));
        final ContextProvider appSettingsExecutor = AppComponentFactory.executor(appComponentFactory);
        this.appSettingsProvider = Memoizer.memoize(new AppSettingsProviderFactory(this.configProvider, appSettingsExecutor));
        // The counts 1 and 1 match the config app-settings collection and the appSettingsProvider
        // item; the resulting source is the last argument to the ad manager factory.
        final ProviderSetBuilder appSettingsBuilder = ProviderSet.builder(1, 1);
        appSettingsBuilder.addCollection(ConfigComponentFactory.appSettingsSet(configComponentFactory));
        appSettingsBuilder.addItem(this.appSettingsProvider);
        this.appSettingsList = appSettingsBuilder.build();
        this.appSettingsSource = Memoizer.memoize(new AppSettingsSourceFactory(this.appSettingsList));
        final ContextProvider qualityExecutor = AppComponentFactory.executor(appComponentFactory);
        this.qualityProvider = Memoizer.memoize(new QualityProviderFactory(this.configProvider, qualityExecutor));
        final ExecutorFactory trackingHolderExecutor = ExecutorFactory.create();
        this.trackingHolder = new TrackingHolderFactory(this.trackerProvider, trackingHolderExecutor);
        // The counts 2 and 1 match the quality provider and tracking holder items plus one config
        // collection.
        final ProviderSetBuilder qualityChecksBuilder = ProviderSet.builder(2, 1);
        qualityChecksBuilder.addCollection(ConfigComponentFactory.qualityCheckSet(configComponentFactory));
        qualityChecksBuilder.addItem(this.qualityProvider);
        qualityChecksBuilder.addItem(this.trackingHolder);
        this.qualityChecks = qualityChecksBuilder.build();
        this.qualityChecker = Memoizer.memoize(new QualityCheckerFactory(this.qualityChecks));
        // Joins time, the pipeline set provider and the quality checker; the renderer holder and
        // the activity renderer each pair this provider with activityProvider.
        this.rendererProvider = Memoizer.memoize(new RendererProviderFactory(this.timeProvider, this.setProvider, this.qualityChecker));
        this.rendererHolder = new RendererHolderFactory(activityProvider, this.rendererProvider);
        // Takes the same two inputs as storeProvider, cookieStore and the request provider, but
        // goes through a different factory and ends up in the gate set.
        this.cookieProvider = Memoizer.memoize(new CookieProviderFactory(this.cookieStore, this.requestProvider));
        final ExecutorFactory gateExecutor = ExecutorFactory.create();
        this.gateProvider = new GateProviderFactory(this.adLoaderProvider, gateExecutor);
        // The counts 6 and 4 match six items (four config gate items, cookieProvider and
        // gateProvider) and four collections (three config gate sets and rendererHolder).
        final ProviderSetBuilder gatesBuilder = ProviderSet.builder(6, 4);
        gatesBuilder.addItem(ConfigComponentFactory.gateItem(configComponentFactory));
        gatesBuilder.addItem(ConfigComponentFactory.secondaryGateItem(configComponentFactory));
        gatesBuilder.addItem(ConfigComponentFactory.tertiaryGateItem(configComponentFactory));
        gatesBuilder.addCollection(ConfigComponentFactory.gateSet(configComponentFactory));
        gatesBuilder.addCollection(ConfigComponentFactory.secondaryGateSet(configComponentFactory));
        gatesBuilder.addCollection(ConfigComponentFactory.tertiaryGateSet(configComponentFactory));
        gatesBuilder.addItem(ConfigComponentFactory.finalGateItem(configComponentFactory));
        gatesBuilder.addCollection(this.rendererHolder);
        gatesBuilder.addItem(this.cookieProvider);
        gatesBuilder.addItem(this.gateProvider);
        this.gates = gatesBuilder.build();
        // buildAdRequest reads this provider's value as the GateSet.
        this.gateSetProvider = Memoizer.memoize(new GateSetProviderFactory(this.gates));
        this.dispatchProvider = Memoizer.memoize(new DispatchProviderFactory(this.eventDispatcher));
        // Pairs the shared cookieStore with the dispatch provider built from eventDispatcher; it
        // becomes an item of the rule set.
        this.storeHolder = new StoreHolderFactory(this.cookieStore, this.dispatchProvider);
        final ContextProvider ruleExecutor = AppComponentFactory.executor(appComponentFactory);
        this.ruleProvider = Memoizer.memoize(new RuleProviderFactory(this.configProvider, ruleExecutor));
        // The counts 2 and 1 match the storeHolder and ruleProvider items plus the config rule
        // collection.
        final ProviderSetBuilder rulesBuilder = ProviderSet.builder(2, 1);
        rulesBuilder.addCollection(ConfigComponentFactory.ruleSet(configComponentFactory));
        rulesBuilder.addItem(this.storeHolder);
        rulesBuilder.addItem(this.ruleProvider);
        this.rules = rulesBuilder.build();
        // Only the ad manager factory receives the rule set provider.
        this.ruleSetProvider = Memoizer.memoize(new RuleSetProviderFactory(this.rules));
        // The counts 0 and 1 mean this set comes only from the config fallback collection.
        final ProviderSetBuilder fallbacksBuilder = ProviderSet.builder(0, 1);
        fallbacksBuilder.addCollection(ConfigComponentFactory.fallbackSet(configComponentFactory));
        this.fallbacks = fallbacksBuilder.build();
        this.fallbackProvider = Memoizer.memoize(new FallbackProviderFactory(this.fallbacks));
        final ExecutorFactory sessionExecutor = ExecutorFactory.create();
        this.sessionProvider = Memoizer.memoize(new SessionProviderFactory(this.bannerProvider, sessionExecutor, this.templateProvider));
        // The counts 1 and 0 mean the set holds only sessionProvider; sessionList below is built
        // the same way around sessionHolder.
        final ProviderSetBuilder sessionSetBuilder = ProviderSet.builder(1, 0);
        sessionSetBuilder.addItem(this.sessionProvider);
        this.sessionSet = sessionSetBuilder.build();
        this.sessionSetProvider = Memoizer.memoize(new SessionSetProviderFactory(this.sessionSet));
        final ContextProvider limitExecutor = AppComponentFactory.executor(appComponentFactory);
        this.limitProvider = Memoizer.memoize(new LimitProviderFactory(this.configProvider, limitExecutor));
        final ExecutorFactory limitHolderExecutor = ExecutorFactory.create();
        this.limitHolder = new LimitHolderFactory(this.adLoaderProvider, limitHolderExecutor);
        // The counts 2 and 1 match the limitProvider and limitHolder items plus the config limit
        // collection.
        final ProviderSetBuilder limitsBuilder = ProviderSet.builder(2, 1);
        limitsBuilder.addCollection(ConfigComponentFactory.limitEntrySet(configComponentFactory));
        limitsBuilder.addItem(this.limitProvider);
        limitsBuilder.addItem(this.limitHolder);
        this.limits = limitsBuilder.build();
        // Stored unmemoized; only the context builder consumes it.
        this.limitSet = new LimitSetFactory(this.limits);
        final ExecutorFactory sessionHolderExecutor = ExecutorFactory.create();
        this.sessionHolder = Memoizer.memoize(new SessionHolderFactory(this.bannerProvider, sessionHolderExecutor, this.templateProvider));
        final ProviderSetBuilder sessionListBuilder = ProviderSet.builder(1, 0);
        sessionListBuilder.addItem(this.sessionHolder);
        this.sessionList = sessionListBuilder.build();
        final ExecutorFactory contextBuilderExecutor = ExecutorFactory.create();
        final ContextProvider contextBuilderScheduledExecutor = AppComponentFactory.scheduledExecutor(appComponentFactory);
        // Combines the limit set and the session list with a created executor and the app's
        // scheduled executor.
        this.contextBuilder = Memoizer.memoize(new ContextBuilderFactory(this.limitSet, this.sessionList, contextBuilderExecutor, contextBuilderScheduledExecutor));
        this.activityRenderer = new ActivityRendererFactory(activityProvider, this.rendererProvider);
        final ExecutorFactory adExecutor = ExecutorFactory.create();
        this.adProvider = Memoizer.memoize(new AdProviderFactory(this.adRequestProvider, adExecutor, this.delayProvider));
        // The counts 0 and 3 mean all three contributors are collections, including
        // activityRenderer and adProvider.
        final ProviderSetBuilder adSourcesBuilder = ProviderSet.builder(0, 3);
        adSourcesBuilder.addCollection(ConfigComponentFactory.adSourceSet(configComponentFactory));
        adSourcesBuilder.addCollection(this.activityRenderer);
        adSourcesBuilder.addCollection(this.adProvider);
        this.adSources = adSourcesBuilder.build();
        final ContextProvider adSourceAdConfig = ConfigComponentFactory.adConfig(configComponentFactory);
        // adConfig is requested separately for the request, ad-source, contextual and signals
        // factories, so each call gives its own local.
        this.adSourceProvider = Memoizer.memoize(new AdSourceProviderFactory(adSourceAdConfig, this.adSources, this.timeProvider));
        final ContextProvider contextualAdConfig = ConfigComponentFactory.adConfig(configComponentFactory);
        final ContextProvider contextualAppContext = AppComponentFactory.appContext(appComponentFactory);
        final ContextProvider contextualTimeout = AppComponentFactory.timeoutSettings(appComponentFactory);
        // Receives the shared signalsStore; the signals provider and the ad manager factory both
        // consume this result.
        this.contextualAdProvider = Memoizer.memoize(new ContextualAdProviderFactory(this.signalsStore, contextualAdConfig, contextualAppContext, this.timeProvider, contextualTimeout));
        final ContextProvider signalsAdConfig = ConfigComponentFactory.adConfig(configComponentFactory);
        // The only consumer of the shared eventBus; it also builds on the contextual ad provider
        // just above.
        this.signalsProvider = Memoizer.memoize(new SignalsProviderFactory(this.eventBus, signalsAdConfig, this.contextualAdProvider));
        final ProviderSetBuilder signalSourcesBuilder = ProviderSet.builder(0, 1);
        signalSourcesBuilder.addCollection(ConfigComponentFactory.signalSourceSet(configComponentFactory));
        this.signalSources = signalSourcesBuilder.build();
        // Like fallbacks, this set comes only from a config collection; its provider goes to the
        // ad manager factory.
        this.signalSourceProvider = Memoizer.memoize(new SignalSourceProviderFactory(this.signalSources));
        final ContextProvider adManagerConfig = ConfigComponentFactory.adManagerConfig(configComponentFactory);
        final ContextProvider adManagerOptions = ConfigComponentFactory.adManagerOptions(configComponentFactory);
        final ContextProvider adManagerExecutor = AppComponentFactory.executor(appComponentFactory);
        final ContextProvider adManagerClientSignals = AppComponentFactory.clientSignals(appComponentFactory);
        final ContextProvider adManagerSdkInfo = AppComponentFactory.sdkInfo(appComponentFactory);
        final ContextProvider adManagerDeviceInfo = AppComponentFactory.deviceInfo(appComponentFactory);
        final ContextProvider adManagerEventLogger = AppComponentFactory.eventLogger(appComponentFactory);
        final ContextProvider adManagerPerformanceTracker = AppComponentFactory.performanceTracker(appComponentFactory);
        // Built last because it draws on seventeen inputs, among them the reporter, rule-set,
        // ad-source, signals, contextual, signal-source and app-settings providers; getAdContent
        // returns its value.
        this.adManagerProvider = Memoizer.memoize(new AdManagerProviderFactory(this.reporterProvider, this.eventDispatcher, adManagerConfig, this.ruleSetProvider, adManagerOptions, adManagerExecutor, this.adSourceProvider, this.adRequestProvider, this.signalsProvider, this.contextualAdProvider, adManagerClientSignals, this.signalSourceProvider, adManagerSdkInfo, adManagerDeviceInfo, adManagerEventLogger, adManagerPerformanceTracker, this.appSettingsSource));
    }

    /**
     * Returns the value of setProvider, the provider over the merged ad pipeline set, cast to
     * AdManager; a value of any other type throws ClassCastException.
     */
    @Override
    public final AdManager getAdManager() {
        return (AdManager)this.setProvider.get();
    }

    /**
     * Assembles one AdRequest on each call from three sources: timeSource for session and request
     * data, the providers and config component for chains, gates, config and signals, and
     * activityProvider for view-side state.
     */
    @Override
    public final AdRequest buildAdRequest() {
        // Session info and request params are read here and again further down, for the render
        // helper and the descriptor, and each read goes through Checks.checkNotNull.
        final AdSessionInfo sessionInfo = this.timeSource.getSessionInfo();
        Checks.checkNotNull(sessionInfo);
        final AdRequestParams requestParams = this.timeSource.getRequestParams();
        Checks.checkNotNull(requestParams);
        // Both provider values are fetched on every call and cast to their expected types; a value
        // of another type throws ClassCastException.
        final InterceptorChain interceptorChain = (InterceptorChain)this.interceptorProvider.get();
        final GateSet gateSet = (GateSet)this.gateSetProvider.get();
        // create() on the config component's request context factory yields this call's context;
        // the same factory is adapted again below as a signal entry.
        final RequestContext requestContext = ConfigComponentFactory.requestContextFactory(this.configComponent).create();
        final AdRequestParams descriptorParams = this.timeSource.getRequestParams();
        Checks.checkNotNull(descriptorParams);
        final String adUnitId = this.timeSource.getAdUnitId();
        final QueryInfo queryInfo = (QueryInfo)ConfigComponentFactory.queryInfo(this.configComponent).get();
        final AdFormatInfo formatInfo = this.timeSource.getFormatInfo();
        final String requestId = (String)ConfigComponentFactory.requestId(this.configComponent).get();
        // Bundles the second params read, the ad unit id, query info, format info and the request
        // id taken from the config component.
        final RequestDescriptor descriptor = new RequestDescriptor(descriptorParams, adUnitId, queryInfo, formatInfo, requestId);
        final AdConfig adConfig = (AdConfig)this.configProvider.get();
        // The builder from zzgaz.zzj(2) receives the adapted request context and then the extra
        // signals; the result of h() is wrapped by SignalLists.of.
        final com.google.android.gms.internal.ads.f0 signalsBuilder = zzgaz.zzj(2);
        signalsBuilder.g(RequestContextAdapter.adapt(ConfigComponentFactory.requestContextFactory(this.configComponent)));
        signalsBuilder.f(ConfigComponentFactory.extraSignals(this.configComponent));
        final SignalList signals = SignalLists.of(signalsBuilder.h());
        // Collects the eight request-side parts gathered above into one state object for
        // AdRequests.create.
        final AdRequestState requestState = new AdRequestState(sessionInfo, requestParams, interceptorChain, gateSet, requestContext, descriptor, adConfig, signals);
        // These six values are read from activityProvider at call time, so they reflect the view
        // state when buildAdRequest runs.
        final View view = this.activityProvider.getView();
        final ViewContainer container = this.activityProvider.getContainer();
        final LayoutInfo layoutInfo = this.activityProvider.getLayoutInfo();
        final int position = this.activityProvider.getPosition();
        final boolean fullScreen = this.activityProvider.isFullScreen();
        final boolean visible = this.activityProvider.isVisible();
        // The render helper joins the app component's event logger and performance tracker with a
        // third session info read.
        final EventLogger eventLogger = (EventLogger)AppComponentFactory.eventLogger(this.appComponent).get();
        final AdSessionInfo renderSessionInfo = this.timeSource.getSessionInfo();
        Checks.checkNotNull(renderSessionInfo);
        final PerformanceTracker performanceTracker = (PerformanceTracker)AppComponentFactory.performanceTracker(this.appComponent).get();
        return AdRequests.create(requestState, view, container, layoutInfo, position, fullScreen, visible, new RenderHelper(eventLogger, renderSessionInfo, performanceTracker));
    }

    /**
     * Returns the ad manager provider's value cast to AdContent; a value of any other type throws
     * ClassCastException.
     */
    @Override
    public final AdContent getAdContent() {
        return (AdContent)this.adManagerProvider.get();
    }
}
