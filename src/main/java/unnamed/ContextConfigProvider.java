/*
 * Builds a ConfigHolder on demand from two other providers: each get() pulls a Context from the
 * first and AppSettings from the second, then wraps both.
 */
package unnamed;

import android.content.Context;

public final class ContextConfigProvider implements Provider {

    public final ContextProvider contextProvider;
    public final ContextProvider settingsProvider;

    public ContextConfigProvider(ContextProvider contextProvider,
                                 ContextProvider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ConfigHolder get() {
        // The casts throw ClassCastException if either provider yields another type, and nothing
        // is cached, so every call builds a new ConfigHolder.
        Context context = (Context)contextProvider.get();
        AppSettings appSettings = (AppSettings)settingsProvider.get();
        return new ConfigHolder(context, appSettings);
    }
}
