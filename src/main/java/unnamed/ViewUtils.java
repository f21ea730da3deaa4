/*
 * A static helper that replaces the platform context menu with a MenuImpl opened by a long press.
 */
package unnamed;

import android.view.View;

public final class ViewUtils {
    /**
     * A long press on view opens a MenuImpl under it, filled by listener.onCreateContextMenu (with
     * no menu info), in place of the platform's context menu.
     */
    public static void registerForContextMenu(View view, final View.OnCreateContextMenuListener listener) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MenuImpl menu = new MenuImpl(v.getContext());
                listener.onCreateContextMenu(menu, v, null);
                menu.show(v);
                // Returning true consumes the long press, so the platform shows no context menu of
                // its own; each press builds a fresh menu.
                return true;
            }
        });
    }

    private ViewUtils() {
    }
}
