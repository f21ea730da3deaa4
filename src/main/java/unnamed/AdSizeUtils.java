/*
 * Static wrappers around AdSize construction and its accessors. The two builders create a size,
 * set a flag on it, and pass the height to a second member before returning it.
 */
package unnamed;

/**
 * Provides ad size utilities.
 */
public final class AdSizeUtils {
  public static int getWidth(AdSize adSize) {
    return adSize.h();
  }

  public static int getHeight(AdSize adSize) {
    return adSize.g();
  }

  public static AdSize createAdSize(int width, int height, String name) {
    return new AdSize(width, height, name);
  }

  /**
   * Height is passed twice, once to the constructor and once to the member called after the flag.
   * createFluidSize follows the same pattern with different members.
   */
  public static AdSize createBannerSize(int width, int height) {
    AdSize adSize = new AdSize(width, height);
    adSize.k(true);
    adSize.i(height);
    return adSize;
  }

  public static AdSize createFluidSize(int width, int height) {
    AdSize adSize = new AdSize(width, height);
    adSize.l(true);
    adSize.j(height);
    return adSize;
  }

  public static boolean isFullWidth(AdSize adSize) {
    return adSize.m();
  }

  public static boolean isFixed(AdSize adSize) {
    return adSize.n();
  }

  public static boolean isAutoHeight(AdSize adSize) {
    return adSize.o();
  }
}
