package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's flag registry: a flag's value is the one set for it (as the server's
 * config would set it), else its default.
 */
public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    private final Map<Flags.Flag, Object> values = new ConcurrentHashMap<>();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    public Object getValue(Flags.Flag flag) {
        return values.getOrDefault(flag, flag.defaultValue);
    }

    /** Sets a flag's value; null brings back its default. */
    public void setValue(Flags.Flag flag, Object value) {
        if (value == null) {
            values.remove(flag);
        } else {
            values.put(flag, value);
        }
    }
}
