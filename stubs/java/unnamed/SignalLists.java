package unnamed;

import java.util.List;

/** Stand-in for the ad SDK's factory of signal lists. */
public final class SignalLists {
    private SignalLists() {
    }

    public static SignalList of(List<?> signals) {
        return new SignalList(signals);
    }
}
