package unnamed;

import java.util.List;

/** Stand-in for the ad SDK's list of signal sources of an ad request. */
public record SignalList(List<?> signals) {
}
