/*
 * Both callbacks carry only a count, not the snack itself.
 */
package unnamed;

/** Told when a queued snack comes on screen and when it leaves, with the entries still queued. */
public interface SnackListener {
    void onShown(int queued);

    void onDismissed(int queued);
}
