package unnamed;

import java.util.Objects;

/** Stand-in for the ad SDK's precondition checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
