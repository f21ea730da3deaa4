package unnamed;

/**
 * A {@link TrackedItem} with its index and time.
 */
public final class PositionedItem {
  public final TrackedItem item;
  public final int index;
  public final long time;

  /**
   * Fields are assigned without checks, so item may be null.
   */
  public PositionedItem(TrackedItem item, int index, long time) {
    this.item = item;
    this.index = index;
    this.time = time;
  }
}
