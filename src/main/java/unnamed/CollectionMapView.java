/*
 * Holds a map through MapHolder and returns the delegate both as a supplied value and as a Map.
 */
package unnamed;

import java.util.Map;

public final class CollectionMapView extends MapHolder implements ValueSupplier {

    /**
     * The spec argument is not stored; only the map reaches the superclass.
     */
    public CollectionMapView(Map map, MapSpec spec) {
        super(map);
    }

    /**
     * Ignores i and builds a new MapBuilder with 1 and null on every call.
     */
    public static MapBuilder createEntry(int i) {
        return new MapBuilder(1, null);
    }

    @Override
    public final Object getValue() {
        return this.delegate();
    }

    public final Map getMap() {
        return this.delegate();
    }
}
