package unnamed;

import java.util.Objects;

/** Stand-in for the ad SDK's null-safe equality helper. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
