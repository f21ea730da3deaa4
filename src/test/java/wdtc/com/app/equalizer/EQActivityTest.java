/*
 * Drives EQActivity against its preferences, preset store, audio manager and equalizer service,
 * covering bars, knobs, presets, panels, the visualizer, permissions and the exit paths. setUp
 * turns ads off and sets EQService.firstSwitch before each test. Each test writes preferences or
 * presets first and then opens a fresh activity from the launcher intent, so the activity loads
 * that state at start. Touch helpers build synthetic motion events: knob turns start right of the
 * centre and drag around it, while touch sends a fixed point once per listed action.
 */
package wdtc.com.app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import net.fenvaro.tool.visualizer.VisualizerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.Preset;
import unnamed.PresetStore;
import unnamed.ThemeUtils;
import unnamed.VisualizerEngine;
import wetc.mylibrary.activity.GiftActivity;
import wetc.view.animation.RotatView;

@RunWith(RobolectricTestRunner.class)
public class EQActivityTest {
    private Application app;
    private SharedPreferences prefs;
    private AudioManager audio;
    private String pkg;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Ads are off by default so banners and interstitials stay out of the flow. The exit test
        // turns them back on.
        prefs.edit().putBoolean("is_remove_ads", true).commit();
        audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        // firstSwitch is static, so it is set before every test to give each one the same starting
        // value.
        EQService.firstSwitch = true;
    }

    private EQActivity open() {
        return StartApp.start(StartApp.launcherIntent());
    }

    /**
     * Needs at least five band values, since bands[4] is read; fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Preset preset(String name, int... bands) {
        Preset p = new Preset();
        p.setName(name);
        p.setBand1(bands[0]);
        p.setBand2(bands[1]);
        p.setBand3(bands[2]);
        p.setBand4(bands[3]);
        p.setBand5(bands[4]);
        return p;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due, such as the
        // delayed hiding of buttons and panels.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Turns the knob by touch from the point right of its centre to (x, y) off its centre. */
    private static void turn(RotatView knob, float x, float y) {
        // centerX serves as both coordinates, which matches the centre only for a square knob. All
        // three events share one timestamp.
        float c = knob.centerX;
        long t = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c + 40, c, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, c + x, c + y, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, c + x, c + y, 0));
    }

    /** Turns the knob by touch to one end of its scale: clockwise for 1, back for -1. */
    private static void turnToEnd(RotatView knob, int way) {
        // Each drag moves from (40, 0) to (0, 40) off centre, a 90-degree turn. Four of them total
        // 360 degrees, more than the 270-degree scale, so the knob ends pinned at one end.
        for (int i = 0; i < 4; i++) turn(knob, 0, 40 * way);
    }

    /**
     * Sends one event per action at the same point and timestamp, so DOWN followed by UP is a tap
     * with no movement.
     */
    private static void touch(View view, float x, float y, int... actions) {
        long t = SystemClock.uptimeMillis();
        for (int action : actions) view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void connectShowsTheServiceStateAndGreysWhenOff() throws Exception {
        // Keys carry the package name as a prefix. Band 2 is stored at 300, bass at 500 and
        // virtualizer at 250 on a 0 to 1000 scale, with the equalizer off.
        prefs.edit().putInt(pkg + "eq_bar2", 300).putInt(pkg + "bstor", 500).putInt(pkg + "virturalizer", 250)
                .putBoolean(pkg + "is_eq_on", false).commit();
        // The second preset matches the stored bands, so its name, Mine, is shown as the current
        // preset.
        PresetStore store = new PresetStore(app);
        store.addPreset(preset("Rock", 1, 2, 3, 4, 5));
        store.addPreset(preset("Mine", 0, 0, 3, 0, 0));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        EQActivity a = open();
        // Bar progress is the band level plus 15, so level 3 shows as 18 and level 0 as 15.
        assertEquals(18, a.eq_bar3.getProgress());
        assertEquals(15, a.eq_bar1.getProgress());
        assertEquals("910Hz", a.eq_bar3_top.getText().toString());
        assertEquals("Mine", a.preset_text.getText().toString());
        assertEquals("5", a.volumeText.getText().toString());
        // Knob angle is 45 plus the fraction of 1000 times 270. Bass 500 gives 45 + 135 = 180, and
        // virtualizer 250 gives 112.5.
        assertEquals(45 + 0.5f * 270, a.bassArc.degree, 0.01f);
        assertEquals(45 + 0.25f * 270, a.virtualizerRotatView.getDegree(), 0.01f);
        // With the equalizer off, bars and knobs refuse input and the band labels are greyed to
        // 0x525252.
        assertFalse(a.eq_bar1.isEnabled());
        assertFalse(a.bassRotatView.touchEnabled);
        assertEquals(Color.rgb(0x52, 0x52, 0x52), a.eq_bar1_bottom.getCurrentTextColor());
    }

    @Test
    public void movingABarSetsTheBandAndMatchesThePreset() throws Exception {
        // No stored band is at 5, so the label starts as User. Progress 20 is level 5 (20 − 15) on
        // band index 2, which matches Five. Progress 21 is level 6 and matches nothing.
        new PresetStore(app).addPreset(preset("Five", 0, 0, 5, 0, 0));
        EQActivity a = open();
        assertEquals("User", a.preset_text.getText().toString());
        a.eq_bar3.setProgress(20);
        assertEquals(5, a.equalizerService.getBandLevel(2));
        assertEquals("5", a.eq_bar3_bottom.getText().toString());
        assertEquals("Five", a.preset_text.getText().toString());
        a.eq_bar3.setProgress(21);
        assertEquals("User", a.preset_text.getText().toString());
    }

    @Test
    public void volumeKeysAndTheVolumeKnobSetTheMusicVolume() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        EQActivity a = open();
        // This drag ends where it began and turns nothing, so the volume stays 3. Turning to the
        // clockwise end then sets the stream maximum, 15 here.
        turn(a.volumeRotatView, 40, 0);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        turnToEnd(a.volumeRotatView, 1);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("15", a.volumeText.getText().toString());
        // At the maximum, volume-up leaves 15. Volume-down lowers the volume by one step, and the
        // label follows.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(14, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("14", a.volumeText.getText().toString());
        turnToEnd(a.volumeRotatView, -1);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("0", a.volumeText.getText().toString());
    }

    @Test
    public void bassAndVirtualizerKnobsSetTheirStrengths() throws Exception {
        // A drag that ends where it began must leave the loaded strengths 251 and 502 exactly as
        // they were. Turning to either end saturates at 1000 and 0.
        prefs.edit().putBoolean(pkg + "is_eq_on", true).putInt(pkg + "bstor", 251)
                .putInt(pkg + "virturalizer", 502).commit();
        EQActivity a = open();
        turn(a.bassRotatView, 40, 0);
        turn(a.virtualizerRotatView, 40, 0);
        assertEquals(251, a.equalizerService.getBassBoostStrength());
        assertEquals(502, a.equalizerService.getVirtualizerStrength());
        turnToEnd(a.bassRotatView, 1);
        turnToEnd(a.virtualizerRotatView, 1);
        assertEquals(1000, a.equalizerService.getBassBoostStrength());
        assertEquals(1000, a.equalizerService.getVirtualizerStrength());
        turnToEnd(a.bassRotatView, -1);
        turnToEnd(a.virtualizerRotatView, -1);
        assertEquals(0, a.equalizerService.getBassBoostStrength());
        assertEquals(0, a.equalizerService.getVirtualizerStrength());
    }

    @Test
    public void aDragAlongAGrooveMovesItsBarAcrossTheWholeRange() throws Exception {
        EQActivity a = open();
        int[] at = new int[2];
        // Touches go to the decor view at the groove's window coordinates, so they travel through
        // the whole view tree as a real touch would. The groove's bottom edge gives −15 and its
        // top edge +15.
        a.bar2Bg.getLocationInWindow(at);
        float x = at[0] + a.bar2Bg.getWidth() / 2f;
        View root = a.getWindow().getDecorView();
        touch(root, x, at[1] + a.bar2Bg.getHeight(), MotionEvent.ACTION_DOWN);
        assertEquals(-15, a.equalizerService.getBandLevel(1));
        touch(root, x, at[1], MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(15, a.equalizerService.getBandLevel(1));
    }

    @Test
    public void onOffButtonTogglesTheServiceAndStopClosesTheScreen() throws Exception {
        // Starting with the equalizer on, the first click turns the service and bars off and the
        // second turns them back on. Each idle lets the posted updates run.
        prefs.edit().putBoolean(pkg + "is_eq_on", true).commit();
        EQActivity a = open();
        a.onOffBtn.performClick();
        idle(10);
        assertFalse(a.equalizerService.isEnabled());
        assertFalse(a.eq_bar2.isEnabled());
        a.onOffBtn.performClick();
        idle(10);
        assertTrue(a.equalizerService.isEnabled());
        assertTrue(a.eq_bar2.isEnabled());
        // A broadcast with this action must finish the activity.
        app.sendBroadcast(new Intent("musicplayer.bassbooster.equalizer.et_te"));
        idle(10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void presetsListApplySaveReplaceRenameAndDelete() throws Exception {
        PresetStore store = new PresetStore(app);
        // Both presets exist before opening, so the list shows two rows. Tapping the first applies
        // Rock, whose band index 3 is 4.
        store.addPreset(preset("Rock", 1, 2, 3, 4, 5));
        store.addPreset(preset("Pop", -1, 0, 1, 0, -1));
        EQActivity a = open();
        a.preset_text.performClick();
        assertEquals(2, a.preset_list.getAdapter().getCount());
        a.preset_list.performItemClick(null, 0, 0);
        assertEquals(4, a.equalizerService.getBandLevel(3));
        assertEquals("Rock", a.preset_text.getText().toString());

        // Progress 5 is level −10 on band 1. Saving with an empty name only shows the hint. Saving
        // as the existing name Pop opens a replace dialog, and confirming it writes −10 into Pop
        // and closes the save dialog.
        a.eq_bar1.setProgress(5);
        a.preset_text.performClick();
        a.save_user_text.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(musicplayer.bassbooster.equalizer.R.id.rename_etv);
        save.findViewById(musicplayer.bassbooster.equalizer.R.id.save).performClick();
        assertEquals(app.getString(musicplayer.bassbooster.equalizer.R.string.enter_preset_name_hint),
                ShadowToast.getTextOfLatestToast());
        name.setText("Pop");
        save.findViewById(musicplayer.bassbooster.equalizer.R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(musicplayer.bassbooster.equalizer.R.id.replace).performClick();
        assertEquals(-10, store.getPresets().get(1).getBand1());
        assertEquals("Pop", a.preset_text.getText().toString());
        assertFalse(save.isShowing());

        a.preset_text.performClick();
        // A long press opens the edit dialog for that row. A name already used is refused, an
        // empty name shows the hint, and a new name renames the stored preset and closes the
        // dialog.
        a.preset_list.getOnItemLongClickListener().onItemLongClick(a.preset_list, null, 0, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText rename = edit.findViewById(musicplayer.bassbooster.equalizer.R.id.rename_etv);
        rename.setText("Pop");
        edit.findViewById(musicplayer.bassbooster.equalizer.R.id.save).performClick();
        assertEquals(app.getString(musicplayer.bassbooster.equalizer.R.string.toast_isHavePreset),
                ShadowToast.getTextOfLatestToast());
        rename.setText("");
        edit.findViewById(musicplayer.bassbooster.equalizer.R.id.save).performClick();
        assertEquals(app.getString(musicplayer.bassbooster.equalizer.R.string.enter_preset_name_hint),
                ShadowToast.getTextOfLatestToast());
        rename.setText("Mine");
        edit.findViewById(musicplayer.bassbooster.equalizer.R.id.save).performClick();
        assertEquals("Mine", store.getPresets().get(0).getName());
        assertFalse(edit.isShowing());

        a.preset_text.performClick();
        // Deleting the second row, Pop, which the bands currently match, leaves one preset, and
        // the label falls back to User.
        a.preset_list.getOnItemLongClickListener().onItemLongClick(a.preset_list, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(musicplayer.bassbooster.equalizer.R.id.delete).performClick();
        assertEquals(1, store.getPresets().size());
        assertEquals("User", a.preset_text.getText().toString());
    }

    @Test
    public void theFirstPresetIsOfferedForSavingAndThenRecognised() {
        EQActivity a = open();
        // With no presets stored, the save entry is visible. After saving Mine at progress 20,
        // moving the bar off and back shows that the new preset is matched at once.
        a.eq_bar1.setProgress(20);
        a.preset_text.performClick();
        assertEquals(View.VISIBLE, a.save_user_text.getVisibility());
        a.save_user_text.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(musicplayer.bassbooster.equalizer.R.id.rename_etv)).setText("Mine");
        save.findViewById(musicplayer.bassbooster.equalizer.R.id.save).performClick();
        a.eq_bar1.setProgress(21);
        assertEquals("User", a.preset_text.getText().toString());
        a.eq_bar1.setProgress(20);
        assertEquals("Mine", a.preset_text.getText().toString());
    }

    @Test
    public void panelButtonSwitchesAndRemembersAndButtonsFlipTheFaces() {
        EQActivity a = open();
        // The chosen panel is saved under eq_visualizer, 1 for the canvas and 0 for the bars.
        // backView and eqButton each flip the flipper to its other face.
        a.btn_eq_change.performClick();
        assertEquals(View.VISIBLE, a.layout_canvas.getVisibility());
        assertEquals(View.GONE, a.lin_eq.getVisibility());
        assertEquals(1, prefs.getInt("eq_visualizer", 0));
        a.btn_eq_change.performClick();
        assertEquals(View.VISIBLE, a.lin_eq.getVisibility());
        assertEquals(0, prefs.getInt("eq_visualizer", 1));

        int face = a.viewFlipper.getDisplayedChild();
        a.backView.performClick();
        assertEquals(1 - face, a.viewFlipper.getDisplayedChild());
        a.eqButton.performClick();
        assertEquals(face, a.viewFlipper.getDisplayedChild());
    }

    @Test
    public void visualizerPanelStepsItsEffectRemembersItAndHides() {
        // The stored index 3 is loaded into ThemeUtils.visualizerIndex at start. After the canvas
        // click inserts the engine as child 0, right stores 5 and left stores 4.
        prefs.edit().putInt("visualizer_index", 3).commit();
        EQActivity a = open();
        assertEquals(3, ThemeUtils.visualizerIndex);
        a.layout_canvas.performClick();
        assertEquals(0, a.layout_canvas.indexOfChild((View) a.visualizeView));
        a.btn_right.performClick();
        assertEquals(5, prefs.getInt("visualizer_index", 0));
        a.btn_left.performClick();
        assertEquals(4, prefs.getInt("visualizer_index", 0));
        assertEquals(View.VISIBLE, a.panelLayout.getVisibility());
        // Without further input, the panel and arrows are hidden once 4100 ms have passed.
        idle(4100);
        assertEquals(View.GONE, a.panelLayout.getVisibility());
        assertEquals(View.GONE, a.btn_left.getVisibility());

        List<String> calls = new ArrayList<>();
        // The proxy records method names to show that pause and resume reach the engine in that
        // order. It always returns null, so only methods without a primitive return type can be
        // called on it.
        a.visualizeView = (VisualizerEngine) Proxy.newProxyInstance(VisualizerEngine.class.getClassLoader(),
                new Class<?>[] {VisualizerEngine.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        a.onPause();
        a.onResume();
        assertEquals(List.of("onActivityPause", "onActivityResume"), calls);
        // A fresh activity reads 4 back, which shows the last step was persisted.
        assertEquals(4, open().sharedPreferences.getInt("visualizer_index", 0));
        assertEquals(4, ThemeUtils.visualizerIndex);
    }

    @Test
    public void fullScreenAsksForTheMicrophoneThenOpensThePopup() {
        EQActivity a = open();
        // Without the permission, the first click requests it with code 44. A denial, followed by
        // the dialog's positive button, starts the application details settings screen for a
        // result.
        a.fullView.performClick();
        assertEquals(44, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(44, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent details = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.fullView.performClick();
        // Once the permission is granted, the same click opens the popup, whose view receives the
        // mode order 1, 4, 0, 3, 2. Its close button hides after 3100 ms, a tap on the popup shows
        // it again, and clicking it dismisses the popup.
        assertTrue(a.unfullPopup.isShowing());
        VisualizerView popup = a.unfullPopup.getContentView().findViewById(musicplayer.bassbooster.equalizer.R.id.visualizerView);
        assertArrayEquals(new int[] {1, 4, 0, 3, 2}, popup.visualizerModes);
        idle(3100);
        assertEquals(View.GONE, a.unfullBtnView.getVisibility());
        touch(a.unfullPopup.getContentView().getRootView(), 1, 1, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, a.unfullBtnView.getVisibility());
        a.unfullBtnView.performClick();
        assertFalse(a.unfullPopup.isShowing());
    }

    @Test
    public void playingMusicShowsTheFullButtonsForThreeSecondsAndPlayOpensAPlayer() throws Exception {
        EQActivity a = open();
        shadowOf(a.audioManager).setIsMusicActive(true);
        Thread.sleep(1000); // the services' 500 ms polls see it before the timers below run
        // The broadcast makes the activity re-read the playing state. Play is hidden and the
        // full-screen button shown, then hidden again after 3100 ms along with the more button.
        app.sendBroadcast(new Intent("musicplayer.bassbooster.equalizer.sound_state_change"));
        idle(10);
        assertEquals(View.GONE, a.playBtn.getVisibility());
        assertEquals(View.VISIBLE, a.fullView.getVisibility());
        idle(3100);
        assertEquals(View.GONE, a.fullView.getVisibility());
        assertEquals(View.GONE, a.moreVisualButton.getVisibility());
        // A touch on the visualizer area shows the more button again. A canvas touch after the
        // panel's own timer lapses shows the full-screen button again.
        touch(a.findViewById(musicplayer.bassbooster.equalizer.R.id.visualizer_layout), 1, 1, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, a.moreVisualButton.getVisibility());
        a.showVisualizerPanel();
        idle(3100);
        touch(a.layout_canvas, a.layout_canvas.getWidth() / 2f, a.layout_canvas.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, a.fullView.getVisibility());

        // checkActivities makes startActivity throw when no activity resolves, so with no player
        // the click shows the toast. After a resolver is added, the click starts the MUSIC_PLAYER
        // intent.
        shadowOf(app).checkActivities(true);
        a.playBtn.performClick();
        assertEquals(app.getString(musicplayer.bassbooster.equalizer.R.string.can_not_open_musicplayer),
                ShadowToast.getTextOfLatestToast());
        Intent player = new Intent("android.intent.action.MUSIC_PLAYER");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "player";
        info.activityInfo.name = "Player";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(player, info);
        a.playBtn.performClick();
        assertEquals("android.intent.action.MUSIC_PLAYER", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void backRatesOrExitsAndALongPressOnCloseStopsTheService() {
        EQActivity b = open();
        // Holding past the long-press timeout must start the service with the close action and
        // finish the screen without showing any dialog.
        touch(b.closeBtn, 1, 1, MotionEvent.ACTION_DOWN);
        idle(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        touch(b.closeBtn, 1, 1, MotionEvent.ACTION_UP);
        idle(10);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> "musicplayer.bassbooster.equalizer.colse".equals(i.getAction())));
        assertTrue(b.isFinishing());

        EQActivity a = open();
        // Without APP_RATE, back shows a dialog and the activity stays open. With APP_RATE set,
        // back finishes it.
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());

        prefs.edit().putBoolean("APP_RATE", true).commit();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitShowsTheLoadedInterstitialThenTheLeavingPopup() throws Exception {
        // With ads on and rating already done, the banner container has children. Back shows the
        // interstitial first, and the activity finishes only after it is dismissed and the wait
        // passes. The go_to_ad view then starts GiftActivity with a pro_pageName extra.
        prefs.edit().putBoolean("is_remove_ads", false).putBoolean("APP_RATE", true).commit();
        EQActivity a = open();
        assertTrue(a.findViewById(musicplayer.bassbooster.equalizer.R.id.ad_layout) instanceof android.view.ViewGroup);
        assertTrue(((android.view.ViewGroup) a.findViewById(musicplayer.bassbooster.equalizer.R.id.ad_layout)).getChildCount() > 0);
        a.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(a.isFinishing());
        ad.dismiss();
        idle(10);
        // Waits in real time rather than on the looper's clock, then idles so that work posted
        // meanwhile runs before finishing is checked.
        Thread.sleep(1700);
        idle(10);
        assertTrue(a.isFinishing());

        a.findViewById(musicplayer.bassbooster.equalizer.R.id.go_to_ad).performClick();
        Intent gift = shadowOf(a).getNextStartedActivity();
        assertEquals(new ComponentName(app, GiftActivity.class), gift.getComponent());
        assertEquals("musicplayer.bassbooster.equalizer.pro", gift.getStringExtra("pro_pageName"));
    }
}
