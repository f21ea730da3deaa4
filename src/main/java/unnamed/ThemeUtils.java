/*
 * Holds app-wide drawing state as static fields: display metrics, pixel sizes derived from dp and
 * sp, text metrics, a color palette, two shared Paint objects and a scratch clipRect.
 * init(Context) must run first, since toPixels and toScaledPixels give 0 while density and
 * scaledDensity are 0. It reads the display, sets paddings and icon sizes, then applies the stored
 * language. setDefaultColors fills the base palette, and refreshColors derives blended colors from
 * it. Views track pressed and selected bits through updateFlags, set clipRect, then call
 * drawBackground or drawFill to paint it with fillPaint or a cached gradient.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.fenvaro.tool.visualizer.ui.BgButton;
import net.fenvaro.tool.visualizer.ui.BgColorStateList;

@TargetApi(13)
public final class ThemeUtils implements DialogInterface.OnShowListener, Animation.AnimationListener {

    /**
     * Snapshot of one display, filled by load; its fields are meaningless until load has run.
     */
    public static final class DisplayInfo {
        public DisplayMetrics metrics;
        public int screenWidth;
        public int screenHeight;
        public int realWidth;
        public int realHeight;
        public boolean isTablet;
        public boolean isLandscape;
        public boolean isLowDensity;

        public void load(Context context) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            metrics = new DisplayMetrics();
            readMetrics(display, metrics);
            // 500 dp in pixels, rounded: at density 2.0 this is 1000 px. Both real sides must
            // reach it, so the tablet test does not depend on orientation.
            int tabletSize = (int) (metrics.density * 500 + 0.5f);
            // readMetrics has already set realWidth and realHeight above, so this compares the
            // full display size, including system bars.
            isLandscape = realWidth >= realHeight;
            isTablet = realWidth >= tabletSize && realHeight >= tabletSize;
            // DENSITY_MEDIUM is 160, so only screens below mdpi, such as 120 dpi, count as low
            // density.
            isLowDensity = metrics.densityDpi < DisplayMetrics.DENSITY_MEDIUM;
        }

        @TargetApi(17)
        public final void readMetrics(Display display, DisplayMetrics metrics) {
            // getMetrics gives the area available to the app. getRealMetrics then overwrites the
            // same object with the full display, so after load, metrics holds the real values,
            // including density.
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            display.getRealMetrics(metrics);
            realWidth = metrics.widthPixels;
            realHeight = metrics.heightPixels;
        }
    }

    /**
     * Used only to measure font metrics in updateTextMetrics; its text size changes on every such
     * call.
     */
    public static final TextPaint textPaint;
    public static final Interpolator interpolator;
    /**
     * Shared by all fill and border drawing, so its color and shader are whatever the last draw
     * call left.
     */
    public static final Paint fillPaint;

    static {
        fillPaint = new Paint();
        fillPaint.setDither(false);
        fillPaint.setAntiAlias(false);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setDither(false);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeUtils.colorText);
        textPaint.measureText("FPlay");
        // Smoothstep easing
        interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // 3t² − 2t³: gives 0 at 0 and 1 at 1 with flat ends, and 0.25 maps to 0.0625 × 2.5
                // = 0.15625.
                return input * input * (3.0f - 2.0f * input);
            }
        };
    }

    public static AccessibilityManager accessibilityManager;
    public static Typeface iconTypeface;
    public static boolean hasTouchscreen;
    public static boolean isTelevision;
    /**
     * Guards the one-time UI mode and touchscreen queries in init; setLanguage also requires it
     * before recomputing text metrics.
     */
    public static boolean platformFlagsReady;
    public static boolean initialized;
    public static int screenWidth;
    public static int screenHeight;
    public static int realWidth;
    public static int realHeight;
    public static float density;
    public static int densityDpi;
    public static float scaledDensity;
    public static float mmPerPixel;
    public static boolean isTablet;
    public static boolean isLandscape;
    public static boolean isLowDensity;
    public static int iconSizeSmall;
    public static int iconSizeLarge;
    public static int iconPadding;
    public static int iconAreaSize;
    public static int colorBase;
    public static int colorBaseDerived;
    public static int colorPrimary;
    public static int colorWhite;
    public static int colorBlack;
    public static int colorDisabled;
    public static int colorSecondary;
    public static int colorText;
    public static int colorTextAlt;
    public static int colorTextSelected;
    public static int colorAccent;
    public static int colorTintAlt;
    public static int colorAccentTint;
    public static int colorHighlight;
    public static int colorHighlightAlt;
    public static int colorHighlightMixed;
    public static int colorPressed;
    public static int colorPressedAlt;
    public static int colorGradientStart;
    public static int colorGradientEnd;
    public static int colorGradientMid;
    public static int colorSurface;
    public static int colorSurfaceAlt;
    public static int colorSourceLight;
    public static int colorSourceAdjusted;
    public static int colorSurfaceLight;
    public static int colorSelected;
    public static int colorSelectedHighlight;
    public static int colorSelectedTint;
    public static int colorPressedBg;
    public static int colorHint;
    public static int colorDark;
    public static int colorMenuSurface;
    public static int colorSecondaryMixed;
    public static int colorMenu;
    public static int colorSource;
    public static int themeType;
    public static BgColorStateList colorStateList;
    /**
     * Resolved language code from 1 to 7 used for locale and script checks, whereas languageIndex
     * is the chosen setting, where 0 means follow the system.
     */
    public static int appLanguage;
    public static PorterDuffColorFilter tintFilter;
    public static int languageIndex;
    public static boolean textMetricsDirty;
    public static boolean metricsDirty;
    public static char decimalSeparator;
    public static int lineHeightLarge;
    public static int lineHeightMedium;
    public static int lineHeightSmall;
    public static int baselineLarge;
    public static int baselineMedium;
    public static int baselineSmall;
    public static int textSizeLarge;
    public static int textSizeMedium;
    public static int textSizeSmall;
    public static int primaryTextSize;
    public static int primaryLineHeight;
    public static int primaryBaseline;
    public static int paddingLarge;
    public static int paddingBase;
    public static int paddingSmall;
    public static int paddingMinimal;
    public static int paddingAdaptive;
    public static int paddingWide;
    public static int contentPadding;
    public static int textSizeAdaptive;
    public static boolean isWide;
    public static int onePixel;
    public static int strokeWidth;
    public static int minStroke;
    public static int spacingSmall;
    /**
     * The rectangle that drawBackground, drawFill and drawInnerBorder paint; callers set it before
     * drawing.
     */
    public static final Rect clipRect = new Rect();
    public static final RectF tempRectF = new RectF();
    /**
     * Output of measureCenter: x and y of a view's center in screen coordinates.
     */
    public static int[] locationOnScreen = new int[2];
    public static boolean showHighlight;
    public static boolean useSolidColors;
    public static boolean useSourceAdjust;
    public static boolean useFadeAnimation;
    public static int visualizerIndex;

    public static void applyDialogAnimation(Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog that has no window yet is left unchanged.
        if (window != null) {
            window.setWindowAnimations(useFadeAnimation ? WindowAnimation.FadeAnimation : WindowAnimation.NoAnimation);
        }
    }

    public static void reapplyLanguage(Context context) {
        setLanguage(context, languageIndex, false);
    }

    public static int toPixels(float dp) {
        // Rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5 = 2.
        return (int) (dp * density + 0.5f);
    }

    public static void init(Context context) {
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The icon font is loaded once and kept across later init calls.
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/icons.ttf");
        }
        if (!platformFlagsReady) {
            // If the UI mode query fails, isTelevision keeps its previous value, which is false on
            // first run.
            try {
                int modeType = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType();
                isTelevision = modeType == Configuration.UI_MODE_TYPE_TELEVISION;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                hasTouchscreen = context.getPackageManager().hasSystemFeature("android.hardware.touchscreen");
            } catch (Throwable e) {
                // If the feature check fails, a touchscreen is assumed.
                hasTouchscreen = true;
                e.printStackTrace();
            }
            platformFlagsReady = true;
        }
        DisplayInfo info = new DisplayInfo();
        info.load(context);
        density = info.metrics.density;
        densityDpi = info.metrics.densityDpi;
        scaledDensity = info.metrics.scaledDensity;
        mmPerPixel = info.metrics.xdpi * 0.013888889f;
        screenWidth = info.screenWidth;
        screenHeight = info.screenHeight;
        realWidth = info.realWidth;
        realHeight = info.realHeight;
        // Televisions are always treated as tablets, whatever their size.
        isTablet = isTelevision || info.isTablet;
        // Overrides DisplayInfo's size-based landscape test with the configuration's reported
        // orientation.
        isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        isLowDensity = info.isLowDensity;
        initialized = true;
        // The resources' scaledDensity, which includes the user's font scale, wins. The display's
        // value is next, and 1 is the last resort, so text sizes never come from a zero scale.
        float resourcesScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        if (resourcesScaledDensity > 0) {
            scaledDensity = resourcesScaledDensity;
        } else if (scaledDensity <= 0) {
            scaledDensity = 1;
        }
        onePixel = toPixels(1f);
        // Half of onePixel, rounded up: density 1 gives 1, and density 3 gives onePixel 3 and
        // stroke 2.
        strokeWidth = (onePixel + 1) >> 1;
        // Kept at least 2 and strictly above onePixel. At density 3, toPixels(1.5) is 5. At
        // density 0.75 it is 1, so it is raised to 2.
        minStroke = toPixels(1.5f);
        if (minStroke < 2) {
            minStroke = 2;
        }
        if (minStroke <= onePixel) {
            minStroke = onePixel + 1;
        }

        spacingSmall = toPixels(4);
        textSizeLarge = toScaledPixels(22);
        textSizeMedium = toScaledPixels(18);
        textSizeSmall = toScaledPixels(14);

        paddingLarge = toPixels(16);
        // Each step halves the previous one: at density 2, 32, 16, 8 and 4 px.
        paddingBase = paddingLarge >> 1;
        paddingSmall = paddingBase >> 1;
        paddingMinimal = paddingSmall >> 1;
        iconPadding = paddingBase;
        // Only small low-density screens get the small text and half padding; all others get
        // medium text, and their icon padding grows by paddingSmall.
        if (!isTablet && isLowDensity) {
            textSizeAdaptive = textSizeSmall;
            paddingAdaptive = paddingBase >> 1;
        } else {
            textSizeAdaptive = textSizeMedium;
            paddingAdaptive = paddingBase;
            iconPadding += paddingSmall;
        }
        // One and a half times paddingAdaptive: 16 px gives 24.
        paddingWide = (paddingAdaptive * 3) >> 1;

        iconSizeLarge = toPixels(32);
        // A large icon plus paddingBase on each side: at density 2, 64 + 32 = 96 px.
        iconAreaSize = iconSizeLarge + (paddingBase << 1);
        iconSizeSmall = toPixels(24);

        // setLanguage returns true only when it has already recomputed text metrics; otherwise
        // they are computed here.
        if (!setLanguage(context, languageIndex, false)) {
            updateTextMetrics(context, textMetricsDirty);
        }
        // Recomputes contentPadding from the new paddings while keeping the current wide flag.
        setWide(isWide);
    }

    public static void updateTextMetrics(Context context, boolean updateResources) {
        // For each size, the line height is descent minus the negative ascent, rounded, and the
        // baseline is that minus the truncated descent. Ascent −20.3 and descent 5.2 give 26 and
        // 21.
        textMetricsDirty = false;
        metricsDirty = false;
        textPaint.setTextSize(textSizeLarge);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        lineHeightLarge = (int) (fontMetrics.descent - fontMetrics.ascent + 0.5f);
        baselineLarge = lineHeightLarge - (int) fontMetrics.descent;
        textPaint.setTextSize(textSizeMedium);
        textPaint.getFontMetrics(fontMetrics);
        lineHeightMedium = (int) (fontMetrics.descent - fontMetrics.ascent + 0.5f);
        baselineMedium = lineHeightMedium - (int) fontMetrics.descent;
        textPaint.setTextSize(textSizeSmall);
        textPaint.getFontMetrics(fontMetrics);
        lineHeightSmall = (int) (fontMetrics.descent - fontMetrics.ascent + 0.5f);
        baselineSmall = lineHeightSmall - (int) fontMetrics.descent;
        // Tablets take the large size as primary; other devices take the medium one.
        if (isTablet) {
            primaryTextSize = textSizeLarge;
            primaryLineHeight = lineHeightLarge;
            primaryBaseline = baselineLarge;
        } else {
            primaryTextSize = textSizeMedium;
            primaryLineHeight = lineHeightMedium;
            primaryBaseline = baselineMedium;
        }
    }

    public static void setWide(boolean wide) {
        isWide = wide;
        contentPadding = wide ? paddingLarge : paddingBase;
    }

    public static void setDefaultColors() {
        // Negative literals are opaque ARGB colors written as signed ints: −0x1 is 0xFFFFFFFF.
        colorWhite = -0x1;
        colorPrimary = -0xbbb541;
        colorBlack = colorBase = 0xff000000;
        colorSourceLight = colorSurfaceLight = -0x30304;
        colorDisabled = -0xaaaaab;
        colorSecondary = -0x3b3b3c;
        colorSurfaceAlt = -0x339a;
        colorTextAlt = colorText = 0xff000000;
        colorHint = -0x737374;
        colorDark = 0xff000000;
        colorTextSelected = colorAccent = colorDark;
        colorTintAlt = -0xcac420;
        colorHighlight = -0x2267;
        colorHighlightAlt = -0x44cd;
        colorSurface = -0x3168cf;
        colorPressed = -0x1a4b;
        colorGradientStart = -0x292701;
        colorGradientEnd = -0x555001;
        colorSelectedHighlight = -0x969241;
        colorPressedAlt = -0x1a1901;
        // Must follow the base assignments, because the derived colors are read from them.
        refreshColors(false);
        // Overwrites the menu colors that refreshColors(false) has just set.
        colorMenu = -0x3b3b3c;
        colorMenuSurface = colorText;
        // Uses the current density, so before init this gives 0.
        onePixel = toPixels(1);
        strokeWidth = (onePixel + 1) >> 1;
    }

    /**
     * Rebuilds every derived color from the base palette. When keepMenuColors is true, colorMenu
     * and colorMenuSurface keep their current values.
     */
    public static void refreshColors(boolean keepMenuColors) {
        // Quantize the base color to RGB565 and expand it back to 8 bits per channel
        int r = colorBase >> 16 & 255;
        int g = colorBase >> 8 & 255;
        int b = colorBase & 255;
        r >>= 3;
        g >>= 2;
        b >>= 3;
        // Widens by repeating the top bits. A red of 0xFF becomes 31, then 255; 0x80 becomes 16,
        // then 132. A green of 0x80 becomes 32, then 130.
        r = r << 3 | r >> 2;
        g = g << 2 | g >> 4;
        b = b << 3 | b >> 2;
        // Reassembled with full alpha, so colorBase's own alpha is dropped.
        colorBaseDerived = 0xFF000000 | b | g << 8 | r << 16;
        colorHighlightMixed = ColorUtils.blend(colorHighlight, colorHighlightAlt, 0.5f);
        colorGradientMid = ColorUtils.blend(colorGradientStart, colorGradientEnd, 0.5f);
        colorPressedBg = ColorUtils.blend(colorHighlightMixed, ThemeUtils.colorSourceLight, 0.7f);
        colorSelected = colorSurface;
        colorSelectedTint = colorSelectedHighlight;
        // A new state list is built on every refresh from the current text colors.
        colorStateList = new BgColorStateList(colorText, colorTextSelected);
        colorSecondaryMixed = ColorUtils.blend(colorSecondary, colorDark, 0.7f);
        if (!keepMenuColors) {
            colorMenuSurface = colorSurfaceAlt;
            colorMenu = colorSurface;
        }

        // Resets the source to the current light surface color before updateSourceColors splits
        // it.
        ThemeUtils.colorSource = ThemeUtils.colorSourceLight;
        updateSourceColors();

        // themeType 3 always uses colorTintAlt. Otherwise colorPrimary is used if its contrast
        // against the light surface is at least 3.5. Failing that, colorTintAlt is used unless it
        // equals colorSurfaceAlt, in which case colorDark is used.
        if (themeType == 3) {
            colorAccentTint = colorTintAlt;
        } else if (ColorUtils.contrastRatio(colorPrimary, ThemeUtils.colorSourceLight) >= 3.5) {
            colorAccentTint = colorPrimary;
        } else {
            colorAccentTint = colorTintAlt != colorSurfaceAlt ? colorTintAlt : colorDark;
        }

        tintFilter = null;
    }

    public static void updateSourceColors() {
        // With adjustment on, a dark source (luminance below 0.5) stays as colorSourceAdjusted and
        // is blended toward white for colorSourceLight. A light source does the reverse, blended
        // toward black. With it off, both equal the source.
        if (useSourceAdjust) {
            double l = ColorUtils.luminance(ThemeUtils.colorSource);
            if (l < 0.5) {
                colorSourceLight = ColorUtils.blend(ThemeUtils.colorSource, 0xFFFFFFFF, 0.9286f);
                colorSourceAdjusted = ThemeUtils.colorSource;
            } else {
                colorSourceAdjusted = ColorUtils.blend(ThemeUtils.colorSource, 0xFF000000, 0.9286f);
                colorSourceLight = ThemeUtils.colorSource;
            }
        } else {
            colorSourceLight = colorSourceAdjusted = ThemeUtils.colorSource;
        }
    }

    public static void drawInnerBorder(Canvas canvas, int color, int width) {
        Paint paint = fillPaint;
        paint.setColor(color);
        int l = clipRect.left;
        int t = clipRect.top;
        int r = clipRect.right;
        int b = clipRect.bottom;
        // The top and bottom bars span the full width, and the side bars fit between them, so no
        // corner is painted twice.
        canvas.drawRect(l, t, r, t + width, paint);
        canvas.drawRect(l, b - width, r, b, paint);
        canvas.drawRect(l, t + width, l + width, b - width, paint);
        canvas.drawRect(r - width, t + width, r, b - width, paint);
    }

    public static void drawBackground(Canvas canvas, int state) {
        // Bit 0 is pressed and bit 1 is selected, as set by updateFlags. Bit 2 alone draws
        // nothing. Bit 3 is treated like selected when picking the gradient branch, so 0b1000
        // draws the highlight gradient and 0b0011 draws colorPressedAlt.
        if ((state & ~(1 << 2)) == 0) {
            return;
        }
        Paint paint = fillPaint;
        if ((state & (1 << 0)) != 0) {
            paint.setColor(((state & (1 << 1)) != 0) ? colorPressedAlt : colorPressed);
            canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, paint);
            if (!showHighlight) {
                return;
            }
            drawInnerBorder(canvas, ((state & (1 << 1)) != 0) ? colorSelectedTint : colorSelected, strokeWidth);
        } else if ((state & ((1 << 1) | (1 << 3))) != 0) {
            if (useSolidColors) {
                paint.setColor(((state & (1 << 1)) != 0) ? colorGradientMid : colorHighlightMixed);
                canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, paint);
            } else {
                // The gradient runs vertically from y 0 to clipRect.bottom and is removed
                // afterward, so later fillPaint draws are solid.
                paint.setShader(GradientCache.get((state & (1 << 1)) != 0, false, clipRect.bottom));
                canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, paint);
                paint.setShader(null);
            }
            if (!showHighlight) {
                return;
            }
            drawInnerBorder(canvas, ((state & (1 << 1)) != 0) ? colorSelectedHighlight : colorSurface, strokeWidth);
        } else {
            // Reached when bits 0, 1 and 3 are clear but some other bit besides 2 is set.
            paint.setColor(colorPressedBg);
            canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, paint);
        }
    }

    public static void drawFill(Canvas canvas, int state) {
        if ((state & ~(1 << 2)) == 0) {
            return;
        }
        Paint paint = fillPaint;
        if ((state & (1 << 0)) != 0) {
            paint.setColor(((state & (1 << 1)) != 0) ? colorPressedAlt : colorPressed);
        } else if ((state & ((1 << 1) | (1 << 3))) != 0) {
            if (useSolidColors) {
                paint.setColor(((state & (1 << 1)) != 0) ? colorGradientMid : colorHighlightMixed);
            } else {
                // This branch draws and returns itself so that the shader is cleared before
                // anything else uses fillPaint.
                paint.setShader(GradientCache.get((state & (1 << 1)) != 0, false, clipRect.bottom));
                canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, paint);
                paint.setShader(null);
                return;
            }
        } else {
            paint.setColor(colorPressedBg);
        }
        canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, paint);
    }

    public static int languageCodeOf(Context context) {
        try {
            // Lowercased with Locale.US, so the result does not depend on the default locale's
            // case rules. Unlisted languages and failures give 1.
            String l = context.getResources().getConfiguration().locale.getLanguage().toLowerCase(Locale.US);
            if ("pt".equals(l)) {
                return 2;
            } else if ("ru".equals(l)) {
                return 3;
            } else if ("uk".equals(l)) {
                return 4;
            } else if ("es".equals(l)) {
                return 5;
            } else if ("de".equals(l)) {
                return 6;
            } else if ("fr".equals(l)) {
                return 7;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static int updateFlags(int state, boolean pressed, boolean selected, View view) {
        boolean wasSelected = (state & (1 << 1)) != 0;
        // Invalidation happens only when the pressed or selected bit actually flips: state 0b01
        // with pressed and selected both true becomes 0b11 and triggers it.
        boolean invalidate = (state & (1 << 0)) != 0 != pressed;
        if (invalidate) {
            if (pressed) {
                state |= 1 << 0;
            } else {
                state &= ~(1 << 0);
            }
        }
        if (wasSelected != selected) {
            if (selected) {
                state |= 1 << 1;
            } else {
                state &= ~(1 << 1);
            }
            invalidate = true;
        }
        if (invalidate) {
            view.invalidate();
        }
        return state;
    }

    public static boolean setLanguage(Context context, int languageCode, boolean isLocked) {
        // Codes outside 0 to 7 fall back to 0, which means follow the system language.
        if (languageCode < 0 || languageCode > 7) {
            languageCode = 0;
        }
        // When both the stored and requested choices follow the system, resources are left alone;
        // only appLanguage and the separator are refreshed.
        if (languageIndex == 0 && languageCode == 0) {
            appLanguage = languageCodeOf(context);
            updateDecimalSeparator();
            return false;
        }
        // Read before the switch so that a change of script can be detected below.
        boolean wasCyrillic = isCyrillicLanguage();
        try {
            // Code 0 yields the default locale, and appLanguage is then resolved from the system
            // just below.
            Locale locale = getLocale(languageCode);
            Resources resources = context.getResources();
            Configuration config = new Configuration();

            config.locale = locale;
            resources.getConfiguration().updateFrom(config);
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
            languageIndex = languageCode;
            appLanguage = languageCode;
            if (appLanguage == 0) {
                appLanguage = languageCodeOf(context);
            }
            // getResources is asked again, and if it returns a different object, that one gets the
            // same locale.
            Resources currentResources = context.getResources();
            if (resources != currentResources) {
                currentResources.getConfiguration().updateFrom(config);
                currentResources.updateConfiguration(currentResources.getConfiguration(), currentResources.getDisplayMetrics());
            }
        } catch (Throwable e) {
            // On failure, languageIndex keeps its old value and only appLanguage follows the
            // system.
            appLanguage = languageCodeOf(context);
        }
        updateDecimalSeparator();
        // Text metrics are redone only when the script changes between Cyrillic and other scripts;
        // returning true tells init not to redo them.
        if (platformFlagsReady && textMetricsDirty) {
            if (wasCyrillic != isCyrillicLanguage()) {
                updateTextMetrics(context, true);
                return true;
            }
        }
        return false;
    }

    public static void updateDecimalSeparator() {
        try {
            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols(getLocale(appLanguage));
            decimalSeparator = formatSymbols.getDecimalSeparator();
        } catch (Throwable e) {
            // Falls back to a dot if the locale's symbols cannot be built.
            decimalSeparator = '.';
        }
    }

    public static Locale getLocale(int languageCode) {
        Locale locale = Locale.getDefault();
        switch (languageCode) {
            case 1:
                // The default locale is kept when its language already matches, so its country
                // survives: a default of pt_PT stays pt_PT for code 2 instead of becoming pt_BR.
                // Code 0 returns the default.
                if (!"en".equals(locale.getLanguage())) locale = Locale.US;
                break;
            case 2:
                if (!"pt".equals(locale.getLanguage())) locale = new Locale("pt", "BR");
                break;
            case 3:
                if (!"ru".equals(locale.getLanguage())) locale = new Locale("ru", "RU");
                break;
            case 4:
                if (!"uk".equals(locale.getLanguage())) locale = new Locale("uk");
                break;
            case 5:
                if (!"es".equals(locale.getLanguage())) locale = new Locale("es");
                break;
            case 6:
                if (!"de".equals(locale.getLanguage())) locale = new Locale("de");
                break;
            case 7:
                if (!"fr".equals(locale.getLanguage())) locale = new Locale("fr");
                break;
        }
        return locale;
    }

    public static boolean isCyrillicLanguage() {
        // Codes 3 and 4 are Russian and Ukrainian, as mapped by languageCodeOf.
        return appLanguage == 3 || appLanguage == 4;
    }

    public static void setupMenu(Menu menu) {
        // The cast requires the menu to be a MenuImpl. A failed constructor lookup is only logged,
        // and the style is still applied.
        MenuImpl menuImpl = (MenuImpl) menu;
        try {
            menuImpl.setItemViewConstructor(BgButton.class.getConstructor(Context.class));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        menuImpl.setItemStyle(new MenuItemStyle(-0x3b3b3c, -0x30304, strokeWidth, strokeWidth, strokeWidth, strokeWidth));
        menuImpl.setItemSpacing(0);
        menuImpl.setTextSize(textSizeMedium);
        menuImpl.setTextColors(colorStateList);
        menuImpl.setIconPadding(iconPadding);
        menuImpl.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Uses sizes set by init and colorMenu from refreshColors, so both should have run first.
     */
    public static void configureMenu(Menu menu, int id, int icon) {
        ((MenuImpl) menu).addItem(id, icon, colorMenu, strokeWidth, iconSizeSmall + (iconPadding * 2), paddingMinimal, iconPadding, paddingMinimal);
    }

    public static int toScaledPixels(float sp) {
        // For 18 sp at scaledDensity 2.625: 47.25 + 0.5 truncates to 47 px.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static void showToast(Context context, CharSequence text, boolean longDuration, int textSize, int textColor, Drawable background) {
        Toast toast = new Toast(context);
        TextView view = new TextView(context);
        // The size is taken in raw pixels, so pass already converted values such as
        // textSizeMedium.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setTextColor(textColor);
        view.setBackgroundDrawable(background);
        view.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        int p = ThemeUtils.paddingBase;
        view.setPadding(p, p, p, p);
        view.setText(text);
        toast.setView(view);
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    @TargetApi(11)
    public static void disableSplitting(ViewGroup parent) {
        // Stops touch events from being split among several children at once.
        parent.setMotionEventSplittingEnabled(false);
    }

    public static void measureCenter(View view) {
        if (view == null) {
            // Without a view, the real screen center is used: realWidth 1080 gives x 540.
            locationOnScreen[0] = realWidth >> 1;
            locationOnScreen[1] = realHeight >> 1;
        } else {
            view.getLocationOnScreen(locationOnScreen);
            locationOnScreen[0] += view.getWidth() >> 1;
            locationOnScreen[1] += view.getHeight() >> 1;
        }
    }

    /**
     * Callback bodies are empty, so registering an instance as a dialog or animation listener has
     * no effect.
     */
    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Holds up to 16 gradients keyed by (gradientColors, horizontal, size). When full, the slot
     * after the last one written is replaced. Colors are read when an entry is built, and an
     * existing entry keeps them.
     */
    public static final class GradientCache {

        public static LinearGradient get(boolean gradientColors, boolean horizontal, int size) {
            // Searched newest-first among the filled slots 0 to count − 1.
            for (int i = count - 1; i >= 0; i--) {
                if (cache[i].size == size && cache[i].gradientColors == gradientColors && cache[i].horizontal == horizontal) {
                    return cache[i].gradient;
                }
            }
            if (count < MAX_ENTRIES) {
                cursor = count;
                count++;
            } else {
                // The mask wraps because 16 is a power of two: once full, cursor sits at 15, and
                // the next miss writes slot 0.
                cursor = (cursor + 1) & (MAX_ENTRIES - 1);
            }
            cache[cursor] = new GradientCache(gradientColors, horizontal, size);
            return cache[cursor].gradient;
        }

        public final boolean gradientColors;
        public final boolean horizontal;
        public final int size;
        public final LinearGradient gradient;

        public GradientCache(boolean gradientColors, boolean horizontal, int size) {
            this.gradientColors = gradientColors;
            this.horizontal = horizontal;
            this.size = size;
            // gradientColors picks the color pair. horizontal makes the gradient run along x instead
            // of y, over size pixels.
            this.gradient = gradientColors ?
                    new LinearGradient(0, 0, horizontal ? size : 0, horizontal ? 0 : size, colorGradientStart, colorGradientEnd, Shader.TileMode.CLAMP) :
                    new LinearGradient(0, 0, horizontal ? size : 0, horizontal ? 0 : size, colorHighlight, colorHighlightAlt, Shader.TileMode.CLAMP);
        }

        private static final int MAX_ENTRIES = 16;
        public static final GradientCache[] cache = new GradientCache[MAX_ENTRIES];
        public static int cursor;
        public static int count;
    }
}
