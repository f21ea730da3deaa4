package unnamed;

/** Stand-in for the ad SDK's receiver of a pending value. */
public interface ValueReceiver {
    void receive(PendingValue value);
}
