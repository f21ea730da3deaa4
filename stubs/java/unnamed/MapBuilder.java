package unnamed;

import java.util.Comparator;

/** Stand-in for the collection library's map builder: its expected size and key order. */
public final class MapBuilder {
    public final int expectedSize;
    public final Comparator comparator;

    public MapBuilder(int expectedSize, Comparator comparator) {
        this.expectedSize = expectedSize;
        this.comparator = comparator;
    }
}
