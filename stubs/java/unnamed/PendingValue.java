package unnamed;

/** Stand-in for the ad SDK's value that ValueConsumer hands on; nothing of it is read. */
public interface PendingValue {
}
