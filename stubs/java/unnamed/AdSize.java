package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad size: a width and height in dp, a name, and whether the size spans
 * the full width or takes its height from the ad. a() gives the anchored banner size for a width.
 */
public class AdSize {
    private final int width;
    private int height;
    private final String name;
    private boolean fullWidth;
    private boolean autoHeight;

    public AdSize(int width, int height) {
        this(width, height, width + "x" + height);
    }

    public AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** The banner size for a width in dp: an eighth of the width in height, between 50 and 90 dp. */
    public static AdSize a(Context context, int widthDp) {
        // The context is ignored in this stub, so the width alone sets the height (320 dp gives
        // 40, which is raised to 50). The ad SDK's adaptive size also reads the screen from the
        // context.
        int height = Math.max(50, Math.min(90, widthDp / 8));
        return new AdSize(widthDp, height, widthDp + "x" + height + "_as");
    }

    /** Height in dp. */
    public int g() {
        return height;
    }

    /** Width in dp. */
    public int h() {
        return width;
    }

    /** Sets the height of a full-width size. */
    public void i(int height) {
        this.height = height;
    }

    /** Sets the height of an auto-height size. */
    public void j(int height) {
        this.height = height;
    }

    public void k(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void l(boolean autoHeight) {
        this.autoHeight = autoHeight;
    }

    public boolean m() {
        return fullWidth;
    }

    /** Fixed: neither full-width nor auto-height. */
    public boolean n() {
        return !fullWidth && !autoHeight;
    }

    public boolean o() {
        return autoHeight;
    }

    @Override
    public String toString() {
        return name;
    }
}
