/*
 * Runs the gift feature end to end against a local HTTP server that serves a two-item JSON list
 * and a PNG icon. The test loads the list, shows the first gift in the exit rate dialog, caches
 * its icon, opens the install and gift pages, and rotates gifts in SliderPlayRecommendView. The
 * gift list lives in ExitRateHelper's static state, so tearDown stops the server and clears that
 * list. Loading happens off the main thread, so the test waits for results by polling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import wetc.mylibrary.activity.GiftActivity;
import wetc.mylibrary.view.SliderPlayRecommendView;

@RunWith(RobolectricTestRunner.class)
public class GiftsTest {
  /**
   * Bound inside the test to port 0 so the system picks a free port; that port goes into every URL
   * the test builds.
   */
  private HttpServer server;

  @After
  public void tearDown() {
    server.stop(0);
    ExitRateHelper.setGiftList(null);
  }

  /**
   * Tries up to 250 times at 20 ms each, about five seconds, idling the main looper every round so
   * posted callbacks run, and fails if done still reports false.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void giftsLoadShowInTheExitDialogAndRotate() throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    byte[] json = ("[{\"title\":\"Radio\",\"content\":\"Free radio\",\"package\":\"a.radio\",\"app_name\":\"Radio\","
        + "\"icon\":\"" + base + "/icon.png\"},{\"title\":\"Clock\",\"package\":\"a.clock\",\"app_name\":\"Clock\"}]").getBytes(StandardCharsets.UTF_8);
    byte[] png = Files.readAllBytes(new File("src/main/res/drawable/star_on.png").toPath());
    server.createContext("/gifts.json", x -> { x.sendResponseHeaders(200, json.length); x.getResponseBody().write(json); x.close(); });
    server.createContext("/icon.png", x -> { x.sendResponseHeaders(200, png.length); x.getResponseBody().write(png); x.close(); });
    server.start();

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Points the helper at the local server through the gift_list_url preference, written before
    // init and loadGifts run.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("gift_list_url", base + "/gifts.json").commit();
    ExitRateHelper.init(activity);
    List<GiftItem> delivered = new ArrayList<>();
    // Without the store package installed, this load delivers nothing, and the list stays null
    // even after a wait and an idle.
    ExitRateHelper.loadGifts(activity, delivered::addAll);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ExitRateHelper.getGiftList()); // no Play Store, nothing loads

    // Installing a package record for the store package is enough for the next load to fetch and
    // deliver both items in JSON order.
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    shadowOf(activity.getPackageManager()).installPackage(store);
    ExitRateHelper.loadGifts(activity, delivered::addAll);
    await(() -> ExitRateHelper.getGiftList() != null);
    assertEquals(2, delivered.size());
    assertEquals("a.clock", ExitRateHelper.getGiftList().get(1).getPackageName());

    ExitRateHelper.showRateDialog(activity, false, false, false);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The dialog's gift area shows the first gift's name, and its icon starts as the default
    // drawable until the download replaces it with a BitmapDrawable.
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_root).getVisibility());
    assertEquals("Radio", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
    ImageView icon = dialog.findViewById(R.id.app_icon);
    assertEquals(R.drawable.gift_default_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    await(() -> icon.getDrawable() instanceof BitmapDrawable); // downloaded into the cache
    // A second dialog gets the bitmap at once from the cache, with no wait.
    ExitRateHelper.showRateDialog(activity, false, false, false);
    ImageView cached = ShadowDialog.getLatestDialog().findViewById(R.id.app_icon);
    assertTrue(cached.getDrawable() instanceof BitmapDrawable);

    // Install opens the store page of the shown gift with Exit as the referrer source, while the
    // slider below uses Drawer.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_install).performClick();
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=a.radio&referrer=utm_source%3DExit%26utm_medium%3Dclick_download", market.getDataString());

    // openGiftPage starts GiftActivity with the package passed in the pro_pageName extra.
    ExitRateHelper.openGiftPage(activity, "a.pro");
    Intent page = shadowOf(activity).getNextStartedActivity();
    assertEquals(GiftActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("a.pro", page.getStringExtra("pro_pageName"));

    SliderPlayRecommendView slider = new SliderPlayRecommendView(activity);
    activity.setContentView(slider);
    // playIconIndex is static, so it is reset to start at the first gift; each getPlayIconEntity
    // call moves on and wraps, giving radio, clock, radio for three calls over a two-item list.
    ExitRateHelper.playIconIndex = 0;
    StringBuilder picked = new StringBuilder();
    for (int i = 0; i < 3; i++) {
      slider.getPlayIconEntity();
      picked.append(ExitRateHelper.getCurrentGift().getPackageName()).append(' ')
          .append(slider.getAppNameView().getText()).append(' ');
    }
    assertEquals("a.radio Radio a.clock Clock a.radio Radio ", picked.toString());
    assertEquals(View.VISIBLE, slider.playIconLayout.getVisibility());
    // After three calls the current gift is a.radio, so the click opens its store page with Drawer
    // as the source.
    slider.playIconLayout.performClick();
    assertEquals("market://details?id=a.radio&referrer=utm_source%3DDrawer%26utm_medium%3Dclick_download",
        shadowOf(activity).getNextStartedActivity().getDataString());
    // Emptying the shared list makes the next getPlayIconEntity hide the play icon.
    ExitRateHelper.getGiftList().clear();
    slider.getPlayIconEntity();
    assertEquals(View.GONE, slider.playIconLayout.getVisibility());
  }
}
