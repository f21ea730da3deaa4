package unnamed;

/** Stand-in for the ad SDK's tracked item that PositionedItem places; nothing of it is read. */
public interface TrackedItem {
}
