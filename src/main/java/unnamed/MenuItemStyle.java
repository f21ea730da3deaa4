/*
 * newBackground builds a new drawable on each call, so every row gets its own. The border colour
 * fills the whole layer, and the fill is drawn over it, inset by the four widths.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

/** The background of a MenuImpl item: a fill framed by a border of its own width on each side. */
public final class MenuItemStyle {
    public final int borderColor;
    public final int fillColor;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MenuItemStyle(int borderColor, int fillColor, int left, int top, int right, int bottom) {
        this.borderColor = borderColor;
        this.fillColor = fillColor;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Drawable newBackground() {
        // Example: insets of 2 on every side of a 100×40 view leave a 96×36 fill inside a 2-pixel
        // frame; zero insets hide the border.
        return new LayerDrawable(new Drawable[] { new ColorDrawable(borderColor),
                new InsetDrawable(new ColorDrawable(fillColor), left, top, right, bottom) });
    }
}
