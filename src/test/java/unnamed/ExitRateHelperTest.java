/*
 * Drives the exit-and-rate flow of ExitRateHelper inside a Robolectric activity: the rate dialog's
 * star, cancel and no-show paths, the leaving popup that finishes the activity after a delay, the
 * pro dialog, and the tablet, installed-package and market-link helpers. ExitRateHelper keeps its
 * state in static fields, so setUp resets the star count, no-show flag, gift list and exit
 * listener before each test. The static listener and the activity record into the same calls list,
 * so their order can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.PopupWindow;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitRateHelperTest {
  /**
   * Test activity standing as the ExitCallback; each confirmed exit adds "host", next to the
   * "listener" entries from the static exit listener.
   */
  public static class Host extends Activity implements ExitCallback {
    final List<String> calls = new ArrayList<>();

    @Override
    public void onExitConfirmed() {
      calls.add("host");
    }
  }

  private Host host;

  @Before
  public void setUp() {
    ExitRateHelper.setStarCount(0);
    ExitRateHelper.setNoShowAgain(false);
    ExitRateHelper.setGiftList(null);
    // The lambda reads host when it runs, so it records into whichever activity the next line
    // builds.
    ExitRateHelper.exitListener = () -> host.calls.add("listener");
    host = Robolectric.buildActivity(Host.class).setup().get();
  }

  private boolean rated() {
    return ExitRateHelper.isRated(host);
  }

  /**
   * Clears default shared preferences first so a rated mark from an earlier round doesn't carry
   * over and skip the dialog, then returns the latest dialog Robolectric saw.
   */
  private Dialog rateDialog(boolean exitAfterRate) {
    PreferenceManager.getDefaultSharedPreferences(host).edit().clear().commit();
    ExitRateHelper.showRateOrExit(host, exitAfterRate);
    return ShadowDialog.getLatestDialog();
  }

  private Intent started() {
    return shadowOf(host).getNextStartedActivity();
  }

  @Test
  public void rateDialogStarsCancelAndRatedPaths() {
    // Two stars only record the count and leave the dialog open; five stars below close it, open
    // the market page for this package and mark the app rated.
    Dialog d = rateDialog(true);
    d.findViewById(R.id.rate_star_img2).performClick();
    assertEquals(2, ExitRateHelper.getStarCount());
    assertTrue(d.isShowing());

    d = rateDialog(true);
    d.findViewById(R.id.rate_star_img5).performClick();
    assertFalse(d.isShowing());
    assertEquals("market://details?id=" + host.getPackageName(), started().getDataString());
    assertTrue(rated());

    // Cancel with exitAfterRate true leaves the app unrated and runs the static listener before
    // the host callback.
    d = rateDialog(true);
    d.findViewById(R.id.cancel_rate).performClick();
    assertFalse(rated());
    assertEquals(List.of("listener", "host"), host.calls);

    // Ticking no-show and then cancelling marks the app rated; with exitAfterRate false the
    // activity ends up finishing, and exactly one entry is added to calls.
    d = rateDialog(false);
    d.findViewById(R.id.noshowagain_layout).performClick();
    d.findViewById(R.id.cancel_rate).performClick();
    assertTrue(rated());
    assertTrue(host.isFinishing());
    assertEquals(3, host.calls.size());

    // Once rated, showRateOrExit shows no dialog and only the host callback runs, not the static
    // listener.
    host.calls.clear();
    ExitRateHelper.showRateOrExit(host, true);
    assertEquals(List.of("host"), host.calls);
  }

  @Test
  public void leavingPopupFinishesAboutOneAndAHalfSecondsLater() throws Exception {
    long start = System.currentTimeMillis();
    ExitRateHelper.showLeaving(host);
    PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    while (!host.isFinishing() && System.currentTimeMillis() - start < 5000) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(host.isFinishing());
    assertTrue(System.currentTimeMillis() - start >= 1500);
  }

  @Test
  public void proDialogTabletInstalledPackagesAndMarket() {
    ExitRateHelper.showProDialog(host, "a.pro");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("market://details?id=a.pro", started().getDataString());

    assertFalse(ExitRateHelper.isTablet(host));
    // Switching the qualifiers to large makes isTablet true for the application context.
    RuntimeEnvironment.setQualifiers("large");
    assertTrue(ExitRateHelper.isTablet(RuntimeEnvironment.getApplication()));

    assertTrue(ExitRateHelper.isPackageInstalled(host, host.getPackageName()));
    assertFalse(ExitRateHelper.isPackageInstalled(host, "no.such.app"));

    // An empty package name starts nothing; a real one targets the store package with a
    // URL-encoded referrer carrying the source and the click_download medium.
    ExitRateHelper.openMarket(host, "", "Drawer");
    assertNull(started());
    ExitRateHelper.openMarket(host, "a.b", "Drawer");
    Intent market = started();
    assertEquals("com.android.vending", market.getPackage());
    assertEquals("market://details?id=a.b&referrer=utm_source%3DDrawer%26utm_medium%3Dclick_download", market.getDataString());
  }
}
