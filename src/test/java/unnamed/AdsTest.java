/*
 * Robolectric tests of the consent and ad flow. ConsentHelper runs its callback at once when no
 * consent is needed, and only after the form's answer when it is. AdManager holds a loaded
 * interstitial, runs the held action on dismissal and reloads only when the callback returns true,
 * and the ad-free preference suppresses both the banner and the interstitial. AdManager.release in
 * @Before gives each test a fresh manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  private Activity activity;
  /**
   * A single shared counter that the callbacks bump, read by the assertions to see whether and
   * when held actions ran.
   */
  private final int[] runs = {0};

  @Before
  public void setUp() {
    AdManager.release();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Each callback counts one run and returns reload, which decides whether the next interstitial
   * is loaded afterwards.
   */
  private AdCallback count(boolean reload) {
    return () -> {
      runs[0]++;
      return reload;
    };
  }

  @Test
  public void consentCompletesThenTheBannerLoads() {
    LinearLayout banner = new LinearLayout(activity);
    ConsentHelper.loadConsent(activity, () -> AdManager.getInstance().loadBanner(activity, banner));
    idle();
    assertTrue(banner.getChildAt(0) instanceof AdView);

    // Form path: the region needs consent, the callback waits for the form's answer.
    activity.getSharedPreferences("consent", Activity.MODE_PRIVATE).edit().putBoolean("consent_required", true).commit();
    ConsentHelper.loadConsent(activity, () -> runs[0]++);
    idle();
    assertEquals(0, runs[0]);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertEquals(1, runs[0]);
    assertFalse(ConsentHelper.requestConsent(null));
  }

  @Test
  public void interstitialIsHeldShownDismissedAndReloaded() {
    AdManager ads = AdManager.getInstance();
    assertFalse(ads.showInterstitial(activity, count(true)));
    // Loading a banner also loads an interstitial, so the next show succeeds where the first one
    // failed.
    ads.loadBanner(activity, new LinearLayout(activity));
    idle();
    assertTrue(ads.showInterstitial(activity, count(true)));
    assertEquals(0, runs[0]);
    ShadowDialog.getLatestDialog().dismiss();
    idle(); // the held action runs and the next ad loads
    assertEquals(1, runs[0]);
    assertTrue(ads.showExitInterstitial(activity, count(false)));
    ShadowDialog.getLatestDialog().dismiss();
    idle(); // the callback said no: nothing reloads
    assertEquals(2, runs[0]);
    assertFalse(ads.showInterstitial(activity, count(true)));

    idle(); // loaded again on demand; a failed load clears it
    // An empty ad unit id makes the load fail, leaving no interstitial to show.
    ExitRateHelper.loadInterstitial(activity, "", ads);
    idle();
    assertFalse(ads.showInterstitial(activity, count(true)));

    idle(); // a failed show clears it and runs the held action at once
    activity.finish();
    assertTrue(ads.showInterstitial(activity, count(true)));
    assertEquals(3, runs[0]);
    assertFalse(ads.showInterstitial(activity, count(true)));
  }

  @Test
  public void adFreeShowsNoAds() {
    // The "is_remove_ads" default preference is the ad-free switch that both loadBanner and
    // showInterstitial obey.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_remove_ads", true).commit();
    LinearLayout banner = new LinearLayout(activity);
    AdManager.getInstance().loadBanner(activity, banner);
    idle();
    assertEquals(0, banner.getChildCount());
    assertFalse(AdManager.getInstance().showInterstitial(activity, count(true)));
  }
}
