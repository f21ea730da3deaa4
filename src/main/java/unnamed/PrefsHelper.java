/*
 * get reads the whole preference map and returns the stored object untyped, so the caller casts
 * it; a missing key gives defaultValue.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads a value of the app's default preferences, of whatever type it was stored with. */
public final class PrefsHelper {

    public static Object get(Context context, String key, Object defaultValue) {
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
