/*
 * Re-exports the RotateView declare-styleable attribute array from R, with the indexes of its
 * pressed, default and highlight image attributes; the private constructor prevents instances.
 */
package unnamed;

/** The custom views' declare-styleables (res/values/attrs.xml). */
public final class Styleables {
    public static final int[] RotateView = R.styleable.RotateView;
    public static final int RotateView_pressedImage = R.styleable.RotateView_pressedImage;
    public static final int RotateView_defaultImage = R.styleable.RotateView_defaultImage;
    public static final int RotateView_highlightImage = R.styleable.RotateView_highlightImage;

    private Styleables() {
    }
}
