package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's gates of an ad request: the set of gates it was built from. */
public record GateSet(Set<?> gates) {
}
