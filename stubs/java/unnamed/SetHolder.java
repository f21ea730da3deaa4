package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's holder of a provided set. */
public record SetHolder(Set<?> set) {
}
