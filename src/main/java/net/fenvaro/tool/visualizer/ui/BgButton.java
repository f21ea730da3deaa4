/*
 * Sets the icon font as typeface, then the glyph as text, so the button shows an icon in place of
 * a label.
 */
package net.fenvaro.tool.visualizer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.ThemeUtils;

/** A button whose text can be one glyph of the icon font (ThemeUtils.iconTypeface). */
public class BgButton extends Button {
    public BgButton(Context context) {
        super(context);
    }

    public BgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(String icon) {
        // The typeface is set before the text, and it stays on for any later setText as well.
        setTypeface(ThemeUtils.iconTypeface);
        setText(icon);
    }
}
