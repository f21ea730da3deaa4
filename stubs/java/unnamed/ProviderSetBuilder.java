package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's set provider builder: collects the providers a ProviderSet joins. */
public final class ProviderSetBuilder {
    private final List<ContextProvider> items;
    private final List<ContextProvider> collections;

    ProviderSetBuilder(int items, int collections) {
        this.items = new ArrayList<>(items);
        this.collections = new ArrayList<>(collections);
    }

    public ProviderSetBuilder addItem(ContextProvider item) {
        items.add(item);
        return this;
    }

    public ProviderSetBuilder addCollection(ContextProvider collection) {
        collections.add(collection);
        return this;
    }

    public ProviderSet build() {
        return new ProviderSet(new ArrayList<>(items), new ArrayList<>(collections));
    }
}
