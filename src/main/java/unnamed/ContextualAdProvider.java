/*
 * On each get(), reads a context, version info and ad config from the injected providers and
 * builds a new ContextualAd from them. Nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchu;

/**
 * A {@link Provider} that returns a new {@link ContextualAd} when the config has a format.
 */
public final class ContextualAdProvider implements Provider {
    public final SignalsStore module;

    public final ContextProvider contextProvider;

    public final ContextProvider versionProvider;

    public final ContextProvider settingsProvider;

    public final ContextProvider extraProvider;

    public ContextualAdProvider(SignalsStore module, ContextProvider contextProvider, ContextProvider versionProvider, ContextProvider settingsProvider, ContextProvider extraProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.settingsProvider = settingsProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public final Object get() {
        // The version and settings providers are cast to VersionInfoSource and AdConfigSource, so
        // any other ContextProvider type fails here with ClassCastException.
        Context context = (Context) contextProvider.get();
        zzchu version = ((VersionInfoSource) versionProvider).getVersionInfo();
        AdConfig settings = ((AdConfigSource) settingsProvider).getAdConfig();

        // The bridge is created before the format check, so a call that returns null still
        // constructs one.
        AdBridge bridge = new AdBridge();
        if (settings.format == null) {
            return null;
        }

        // When a format is present, settings.endpoint must be non-null because its url is read
        // here. The final argument is always null.
        return new ContextualAd(context, version, settings.format, settings.endpoint.url, bridge, null);
    }
}
