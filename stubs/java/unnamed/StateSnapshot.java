package unnamed;

/** Stand-in for the ad SDK's state snapshot that StateApplier hands on; nothing of it is read. */
public interface StateSnapshot {
}
