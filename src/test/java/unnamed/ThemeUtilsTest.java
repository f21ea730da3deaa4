/*
 * Drives ThemeUtils' static state through display setup, the colour palette, locale switching,
 * state-based background drawing and the gradient cache, then checks the public static fields each
 * call leaves behind. These fields are shared by every test in the run. Each test therefore sets
 * the flags it relies on first, and several reset them at the end so later tests start from
 * defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  @Test
  @Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
  public void initReadsTheDisplayAndDerivesSizes() {
    // languageIndex is cleared so init runs under the system locale. The final assertion requires
    // init to leave textMetricsDirty cleared.
    ThemeUtils.languageIndex = 0;
    ThemeUtils.init(app());
    assertEquals(2f, ThemeUtils.density, 0f);
    assertEquals(2560, ThemeUtils.realWidth);
    assertEquals(1600, ThemeUtils.realHeight);
    assertTrue(ThemeUtils.isTablet);
    assertTrue(ThemeUtils.isLandscape);
    assertEquals(32, ThemeUtils.paddingLarge);
    assertEquals(4, ThemeUtils.paddingMinimal);
    assertEquals(24, ThemeUtils.iconPadding);
    assertEquals(24, ThemeUtils.paddingWide);
    assertEquals(3, ThemeUtils.minStroke);
    assertEquals(44, ThemeUtils.textSizeLarge);
    assertEquals(ThemeUtils.textSizeMedium, ThemeUtils.textSizeAdaptive);
    assertEquals(ThemeUtils.textSizeLarge, ThemeUtils.primaryTextSize);
    assertEquals(ThemeUtils.lineHeightLarge, ThemeUtils.primaryLineHeight);
    assertFalse(ThemeUtils.textMetricsDirty);
  }

  @Test
  @Config(qualifiers = "w320dp-h480dp-port-ldpi")
  public void aSmallLowDensityPhoneGetsSmallTextAndHalfPadding() {
    ThemeUtils.init(app());
    assertFalse(ThemeUtils.isTablet);
    assertFalse(ThemeUtils.isLandscape);
    assertTrue(ThemeUtils.isLowDensity);
    assertEquals(ThemeUtils.textSizeSmall, ThemeUtils.textSizeAdaptive);
    assertEquals(ThemeUtils.paddingBase >> 1, ThemeUtils.paddingAdaptive);
    assertEquals(ThemeUtils.paddingBase, ThemeUtils.iconPadding);
    assertEquals(ThemeUtils.textSizeMedium, ThemeUtils.primaryTextSize);
  }

  @Test
  public void thePaletteQuantisesTheBaseBlendsAndPicksTheAccentByContrast() {
    // With themeType 0 and source adjustment off, the defaults give a black derived base and the
    // fixed mixed highlight 0xFFFFCC66. The accent keeps colorPrimary, and the pressed state of
    // the colour state list resolves to colorTextSelected.
    ThemeUtils.themeType = 0;
    ThemeUtils.useSourceAdjust = false;
    ThemeUtils.setDefaultColors();
    assertEquals(0xFF000000, ThemeUtils.colorBaseDerived);
    assertEquals(0xFFFFCC66, ThemeUtils.colorHighlightMixed);
    assertEquals(ThemeUtils.colorPrimary, ThemeUtils.colorAccentTint);
    assertEquals(ThemeUtils.colorTextSelected,
        ThemeUtils.colorStateList.getColorForState(new int[] {android.R.attr.state_pressed}, 0));

    // A base of 0x808080 comes back as 0x848284. The base is rounded per channel, with red and
    // blue landing on 0x84 and green on the finer 0x82. A nearly white primary fails the contrast
    // check, so the accent falls back to colorTintAlt.
    ThemeUtils.colorBase = 0xFF808080;
    ThemeUtils.colorPrimary = 0xFFEEEEEE; // too pale against the light source
    ThemeUtils.refreshColors(false);
    assertEquals(0xFF848284, ThemeUtils.colorBaseDerived);
    assertEquals(ThemeUtils.colorTintAlt, ThemeUtils.colorAccentTint);

    // With adjustment on, a black light source is kept as the adjusted colour and colorSourceLight
    // is replaced by 0xFFECECEC. The flag is turned off again afterwards because it is static.
    ThemeUtils.useSourceAdjust = true;
    ThemeUtils.colorSourceLight = 0xFF000000;
    ThemeUtils.refreshColors(false);
    assertEquals(0xFF000000, ThemeUtils.colorSourceAdjusted);
    assertEquals(0xFFECECEC, ThemeUtils.colorSourceLight);
    ThemeUtils.useSourceAdjust = false;
  }

  @Test
  public void setLanguageForcesALocaleOrFollowsTheSystem() {
    ThemeUtils.languageIndex = 0;
    assertFalse(ThemeUtils.setLanguage(app(), 0, false));
    assertEquals(1, ThemeUtils.appLanguage);

    ThemeUtils.setLanguage(app(), 6, false);
    assertEquals("de", app().getResources().getConfiguration().locale.getLanguage());
    assertEquals(6, ThemeUtils.languageIndex);
    assertEquals(',', ThemeUtils.decimalSeparator);

    ThemeUtils.setLanguage(app(), 42, false); // out of range: follow the system again
    assertEquals("en", app().getResources().getConfiguration().locale.getLanguage());
    assertEquals(0, ThemeUtils.languageIndex);
    assertEquals(1, ThemeUtils.appLanguage);
    assertEquals('.', ThemeUtils.decimalSeparator);
  }

  /** Records each rectangle's fill: its colour, or "gradient" when a shader paints it. */
  static final class FillLog extends Canvas {
    /**
     * Holds one entry per drawRect call, in call order. Other Canvas drawing is not overridden, so
     * it is not recorded.
     */
    final List<Object> fills = new ArrayList<>();

    @Override
    public void drawRect(float l, float t, float r, float b, Paint paint) {
      fills.add(paint.getShader() != null ? "gradient" : paint.getColor());
    }
  }

  @Test
  public void drawBackgroundAndDrawFillPickTheFillByStateBits() {
    // Highlight and solid colours start off and the clip rectangle is fixed, so each later call's
    // fills depend only on the state bits passed and the two flags.
    ThemeUtils.setDefaultColors();
    ThemeUtils.showHighlight = false;
    ThemeUtils.useSolidColors = false;
    ThemeUtils.clipRect.set(0, 0, 10, 20);
    FillLog c = new FillLog();
    ThemeUtils.drawBackground(c, 4);
    ThemeUtils.drawBackground(c, 1);
    ThemeUtils.drawBackground(c, 3);
    ThemeUtils.drawBackground(c, 8);
    ThemeUtils.drawBackground(c, 16);
    ThemeUtils.drawFill(c, 2);
    ThemeUtils.useSolidColors = true;
    ThemeUtils.drawFill(c, 2);
    ThemeUtils.drawFill(c, 8);
    ThemeUtils.showHighlight = true;
    ThemeUtils.drawBackground(c, 1);
    // Nine calls produce twelve fills, so some calls paint more than one rectangle. The list fixes
    // each fill in call order, with "gradient" wherever a shader was set.
    int s = ThemeUtils.colorSelected;
    assertEquals(List.of(ThemeUtils.colorPressed, ThemeUtils.colorPressedAlt, "gradient",
        ThemeUtils.colorPressedBg, "gradient", ThemeUtils.colorGradientMid, ThemeUtils.colorHighlightMixed,
        ThemeUtils.colorPressed, s, s, s, s), c.fills);
    // The static flags are reset so later tests draw with the defaults.
    ThemeUtils.showHighlight = false;
    ThemeUtils.useSolidColors = false;
  }

  @Test
  public void gradientCacheKeepsAtMostSixteenEntries() {
    // The counters are zeroed because the cache is static and earlier drawing may already have
    // filled it.
    ThemeUtils.GradientCache.count = 0;
    ThemeUtils.GradientCache.cursor = 0;
    // A lookup with the same flags and size returns the identical gradient, while a different
    // first flag creates a separate entry.
    LinearGradient first = ThemeUtils.GradientCache.get(false, false, 1);
    assertSame(first, ThemeUtils.GradientCache.get(false, false, 1));
    assertNotSame(first, ThemeUtils.GradientCache.get(true, false, 1));
    // Sizes 2 to 15 add fourteen entries to the two already held, filling all sixteen slots, and a
    // lookup of size 1 still hits.
    for (int size = 2; size <= 15; size++) {
      ThemeUtils.GradientCache.get(false, false, size);
    }
    assertEquals(16, ThemeUtils.GradientCache.count);
    assertSame(first, ThemeUtils.GradientCache.get(false, false, 1));
    ThemeUtils.GradientCache.get(false, false, 17); // replaces the oldest slot, the first entry's
    assertEquals(16, ThemeUtils.GradientCache.count);
    // Size 1 now builds a new gradient even though it was hit just before the insert. Eviction
    // therefore follows insertion order, and a hit does not refresh a slot.
    assertNotSame(first, ThemeUtils.GradientCache.get(false, false, 1));
  }
}
