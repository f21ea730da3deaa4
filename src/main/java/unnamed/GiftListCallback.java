/*
 * The list is empty when the fetched JSON array has no entries.
 */
package unnamed;

import java.util.List;

/** Receives the gift list, on the main thread. */
public interface GiftListCallback {
    void onGiftsLoaded(List<GiftItem> gifts);
}
