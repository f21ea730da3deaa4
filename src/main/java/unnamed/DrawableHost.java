/*
 * Contract for a holder that accepts a drawable and four bounds and reports whether it is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {

    void setDrawable(Drawable drawable);

    void setBounds(int l, int t, int r, int b);

    boolean isReady();
}
