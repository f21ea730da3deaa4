package unnamed;

/**
 * Stand-in for the ad SDK's listener that the snapshot stores are handed; nothing the pieces call
 * calls it.
 */
public interface SnapshotListener {
}
