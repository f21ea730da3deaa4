package unnamed;

import java.util.Set;

/**
 * Provides a {@link SetHolder} built from the set of its source.
 */
public final class SetProvider implements Provider {
    public final ContextProvider source;

    public SetProvider(ContextProvider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // source must be a SetSource, or the cast throws, and each get() returns a new SetHolder.
        Set set = ((SetSource) source).get();
        return new SetHolder(set);
    }
}
