package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the ad SDK's set provider: each get() builds a new set of what its single
 * providers yield and of all that its collection providers yield, asked at that time.
 */
public final class ProviderSet implements SetSource {
    private final List<ContextProvider> items;
    private final List<ContextProvider> collections;

    ProviderSet(List<ContextProvider> items, List<ContextProvider> collections) {
        this.items = items;
        this.collections = collections;
    }

    /** A builder expecting that many single providers and providers of collections. */
    public static ProviderSetBuilder builder(int items, int collections) {
        return new ProviderSetBuilder(items, collections);
    }

    @Override
    public Set<Object> get() {
        Set<Object> set = new LinkedHashSet<>();
        for (ContextProvider item : items) {
            set.add(item.get());
        }
        for (ContextProvider collection : collections) {
            set.addAll((Collection<?>) collection.get());
        }
        return Collections.unmodifiableSet(set);
    }
}
