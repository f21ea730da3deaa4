package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the ad SDK's per-ad-config component: hands out, through providers, the values it
 * was bound to by name (see {@link ComponentBindings}); a name's accessor reads the binding of that
 * name, and an accessor named ...Set yields an empty set when nothing was bound.
 */
public final class ConfigComponentFactory extends ComponentBindings {
    public static ContextProvider adFormat(ConfigComponentFactory c) { return c.value("adFormat"); }
    public static ContextProvider adLoaderItem(ConfigComponentFactory c) { return c.value("adLoaderItem"); }
    public static ContextProvider adLoaderSet(ConfigComponentFactory c) { return c.set("adLoaderSet"); }
    public static ContextProvider adManagerConfig(ConfigComponentFactory c) { return c.value("adManagerConfig"); }
    public static ContextProvider adManagerOptions(ConfigComponentFactory c) { return c.value("adManagerOptions"); }
    public static ContextProvider adPipelineItem(ConfigComponentFactory c) { return c.value("adPipelineItem"); }
    public static ContextProvider adPipelineSet(ConfigComponentFactory c) { return c.set("adPipelineSet"); }
    public static ContextProvider adSourceSet(ConfigComponentFactory c) { return c.set("adSourceSet"); }
    public static ContextProvider appSettingsSet(ConfigComponentFactory c) { return c.set("appSettingsSet"); }
    public static ContextProvider cacheKeySet(ConfigComponentFactory c) { return c.set("cacheKeySet"); }
    public static ContextProvider extraAdLoaderSet(ConfigComponentFactory c) { return c.set("extraAdLoaderSet"); }
    public static ContextProvider extraAdPipelineItem(ConfigComponentFactory c) { return c.value("extraAdPipelineItem"); }
    public static ContextProvider extraAdPipelineSet(ConfigComponentFactory c) { return c.set("extraAdPipelineSet"); }
    public static ContextProvider extraInterceptorSet(ConfigComponentFactory c) { return c.set("extraInterceptorSet"); }
    public static ContextProvider extraReporterItem(ConfigComponentFactory c) { return c.value("extraReporterItem"); }
    public static ContextProvider extraReporterSet(ConfigComponentFactory c) { return c.set("extraReporterSet"); }
    public static ContextProvider fallbackSet(ConfigComponentFactory c) { return c.set("fallbackSet"); }
    public static ContextProvider finalGateItem(ConfigComponentFactory c) { return c.value("finalGateItem"); }
    public static ContextProvider gateItem(ConfigComponentFactory c) { return c.value("gateItem"); }
    public static ContextProvider gateSet(ConfigComponentFactory c) { return c.set("gateSet"); }
    public static ContextProvider interceptorSet(ConfigComponentFactory c) { return c.set("interceptorSet"); }
    public static ContextProvider limitEntrySet(ConfigComponentFactory c) { return c.set("limitEntrySet"); }
    public static ContextProvider qualityCheckSet(ConfigComponentFactory c) { return c.set("qualityCheckSet"); }
    public static ContextProvider queryInfo(ConfigComponentFactory c) { return c.value("queryInfo"); }
    public static ContextProvider reporterItem(ConfigComponentFactory c) { return c.value("reporterItem"); }
    public static ContextProvider reporterSet(ConfigComponentFactory c) { return c.set("reporterSet"); }
    public static ContextProvider requestId(ConfigComponentFactory c) { return c.value("requestId"); }
    public static ContextProvider requestOptions(ConfigComponentFactory c) { return c.value("requestOptions"); }
    public static ContextProvider ruleSet(ConfigComponentFactory c) { return c.set("ruleSet"); }
    public static ContextProvider secondaryGateItem(ConfigComponentFactory c) { return c.value("secondaryGateItem"); }
    public static ContextProvider secondaryGateSet(ConfigComponentFactory c) { return c.set("secondaryGateSet"); }
    public static ContextProvider signalSourceSet(ConfigComponentFactory c) { return c.set("signalSourceSet"); }
    public static ContextProvider targeting(ConfigComponentFactory c) { return c.value("targeting"); }
    public static ContextProvider templateConfig(ConfigComponentFactory c) { return c.value("templateConfig"); }
    public static ContextProvider tertiaryGateItem(ConfigComponentFactory c) { return c.value("tertiaryGateItem"); }
    public static ContextProvider tertiaryGateSet(ConfigComponentFactory c) { return c.set("tertiaryGateSet"); }
    public static ContextProvider trackerSet(ConfigComponentFactory c) { return c.set("trackerSet"); }

    public static AdConfigSource adConfig(ConfigComponentFactory config) {
        return () -> (AdConfig) config.values.get("adConfig");
    }

    public static RequestContext.Factory requestContextFactory(ConfigComponentFactory config) {
        return RequestContext::new;
    }

    public static Collection<?> extraSignals(ConfigComponentFactory config) {
        return (Collection<?>) config.values.getOrDefault("extraSignals", List.of());
    }
}
