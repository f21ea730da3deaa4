package unnamed;

import java.util.Map;

/** Stand-in for the collection library's base of map views: holds the map it wraps. */
public abstract class MapHolder {
    private final Map map;

    protected MapHolder(Map map) {
        this.map = map;
    }

    protected Map delegate() {
        return map;
    }
}
