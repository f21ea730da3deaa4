package unnamed;

import com.google.android.gms.internal.ads.zzchu;

/**
 * Stand-in for the ad SDK's app-wide component: hands out, through providers, the values it was
 * bound to by name (see {@link ComponentBindings}); a name's accessor reads the binding of that
 * name.
 */
public final class AppComponentFactory extends ComponentBindings {
    public static ContextProvider appContext(AppComponentFactory c) { return c.value("appContext"); }
    public static ContextProvider applicationInfo(AppComponentFactory c) { return c.value("applicationInfo"); }
    public static ContextProvider clientSignals(AppComponentFactory c) { return c.value("clientSignals"); }
    public static ContextProvider consentState(AppComponentFactory c) { return c.value("consentState"); }
    public static ContextProvider deviceInfo(AppComponentFactory c) { return c.value("deviceInfo"); }
    public static ContextProvider eventLogger(AppComponentFactory c) { return c.value("eventLogger"); }
    public static ContextProvider executor(AppComponentFactory c) { return c.value("executor"); }
    public static ContextProvider performanceTracker(AppComponentFactory c) { return c.value("performanceTracker"); }
    public static ContextProvider requestSettings(AppComponentFactory c) { return c.value("requestSettings"); }
    public static ContextProvider responseSettings(AppComponentFactory c) { return c.value("responseSettings"); }
    public static ContextProvider scheduledExecutor(AppComponentFactory c) { return c.value("scheduledExecutor"); }
    public static ContextProvider scheduler(AppComponentFactory c) { return c.value("scheduler"); }
    public static ContextProvider sdkInfo(AppComponentFactory c) { return c.value("sdkInfo"); }
    public static ContextProvider timeoutSettings(AppComponentFactory c) { return c.value("timeoutSettings"); }

    public static VersionInfoSource versionInfo(AppComponentFactory app) {
        return () -> (zzchu) app.values.get("versionInfo");
    }
}
