/*
 * Static pass-throughs to androidx.core's ColorUtils on ARGB ints; the class cannot be
 * instantiated.
 */
package unnamed;

/** The colour arithmetic ThemeUtils derives its palette with, done by androidx.core's ColorUtils. */
public final class ColorUtils {
    /** ratio 0 gives a, 1 gives b; every channel, alpha included, is mixed linearly. */
    public static int blend(int a, int b, float ratio) {
        return androidx.core.graphics.ColorUtils.blendARGB(a, b, ratio);
    }

    /** Relative luminance, 0 for black to 1 for white. */
    public static double luminance(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color);
    }

    /** WCAG contrast ratio, 1 to 21; background must be opaque. */
    public static double contrastRatio(int foreground, int background) {
        // A translucent foreground is composited over the background first; black on white gives
        // 21, and two equal colours give 1.
        return androidx.core.graphics.ColorUtils.calculateContrast(foreground, background);
    }

    private ColorUtils() {
    }
}
