/*
 * Builds a two-colour text list for buttons, and needs nothing else.
 */
package net.fenvaro.tool.visualizer.ui;

import android.content.res.ColorStateList;

/** Text colours of the themed buttons: one colour when pressed or selected, the other otherwise. */
public class BgColorStateList extends ColorStateList {
    public BgColorStateList(int color, int pressedColor) {
        // The state sets are matched in order and the first match wins, so the empty set last
        // catches every other state.
        super(new int[][] { { android.R.attr.state_pressed }, { android.R.attr.state_selected }, {} },
                new int[] { pressedColor, pressedColor, color });
    }
}
