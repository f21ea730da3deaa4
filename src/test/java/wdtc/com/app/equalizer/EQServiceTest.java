/*
 * Robolectric tests of EQService driven the way the app drives it: start() creates the service,
 * delivers a first start command and binds to it. Each test then acts through the
 * IEqualizerService binder, through start commands (command) or through app broadcasts. It checks
 * the effect objects the service holds, the broadcasts it sent (broadcast) and its foreground
 * notification (notificationView). idle() drains the main looper after each step so that work the
 * service posts has run before the asserts. Device values come from ShadowDeviceEqualizer's fixed
 * 5-band, -1500..1500 table, and the destroy test relies on onDestroy storing settings that the
 * next start() reads back.
 */
package wdtc.com.app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import musicplayer.bassbooster.equalizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioEffect;

@RunWith(RobolectricTestRunner.class)
public class EQServiceTest {
    /**
     * Prefix for action strings and preference keys: actions join it with a dot (PKG +
     * ".updateui"), preference keys join it without one (PKG + "eq_bar2").
     */
    private static final String PKG = "musicplayer.bassbooster.equalizer";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that command() and controller.destroy() act on the same service instance that
     * start() built.
     */
    private ServiceController<EQService> controller;
    private EQService service;
    /**
     * Taken from onBind via Stub.asInterface, which returns the local implementation for a binder
     * in the same process, so each call runs synchronously on the test thread.
     */
    private IEqualizerService eq;

    /** Creates and starts the service as the app does and binds to it through onBind. */
    private void start() {
        Intent intent = new Intent(app, EQService.class);
        // This first intent carries no action; startId 1 here and 2 in command() only number the
        // calls.
        controller = Robolectric.buildService(EQService.class, intent).create().startCommand(0, 1);
        service = controller.get();
        eq = IEqualizerService.Stub.asInterface(service.onBind(intent));
        idle();
    }

    private void command(String action) {
        // withIntent swaps the intent that the next startCommand delivers, so onStartCommand of
        // the already running service sees the action PKG + "." + action.
        controller.withIntent(new Intent(app, EQService.class).setAction(PKG + "." + action))
                .startCommand(0, 2);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean broadcast(String action) {
        // Looks through every broadcast recorded since the last clearBroadcastIntents, so a
        // matching broadcast from an earlier step also counts.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    private View notificationView() {
        // Applies the RemoteViews of the last startForeground notification into a throwaway
        // FrameLayout so its child views can be looked up, after asserting that the service went
        // foreground at all.
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        return n.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void createReadsStoredSettingsAndCreatesTheEffects() throws Exception {
        // commit writes synchronously, so the values are stored before start() reads them; band 2
        // is stored as 700 and read back as 7 through the binder.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(PKG + "eq_bar2", 700).putInt(PKG + "bstor", 300)
                .putInt(PKG + "virturalizer", 200).putInt(PKG + "reverb_value", 4).commit();
        start();
        assertTrue(eq.isEnabled());
        // The labels follow the stub's centre frequencies: 60000 mHz gives 60Hz, and 3600000 mHz
        // gives 3.6kHz.
        assertArrayEquals(new String[] {"60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"}, eq.getBandLabels());
        assertEquals(-1500, eq.getMinLevel());
        assertEquals(1500, eq.getMaxLevel());
        assertEquals(0, eq.getBandLevel(0));
        assertEquals(7, eq.getBandLevel(2));
        assertEquals(4, eq.getReverbPreset());
        assertEquals(700, service.equalizer.getBandLevel((short) 2));
        assertEquals(300, service.bassBoost.getRoundedStrength());
        assertEquals(200, service.virtualizer.getRoundedStrength());
    }

    @Test
    public void bandLevelsScaleByHundredAndClampToTheDeviceRange() throws Exception {
        start();
        // A binder level is the device level divided by 100, so 9 becomes 900. 20 would be 2000
        // and -30 would be -3000; these end at the range limits 1500 and -1500, so band 0 reads
        // back as 15.
        eq.setBandLevel(1, 9);
        eq.setBandLevel(0, 20);
        eq.setBandLevel(4, -30);
        assertEquals(9, eq.getBandLevel(1));
        assertEquals(900, service.equalizer.getBandLevel((short) 1));
        assertEquals(15, eq.getBandLevel(0));
        assertEquals(1500, service.equalizer.getBandLevel((short) 0));
        assertEquals(-1500, service.equalizer.getBandLevel((short) 4));
    }

    @Test
    public void switchingReleasesOrCreatesEffectsAndUpdatesNotificationAndUi() throws Exception {
        start();
        // The notification is made visible first so its switch icon can be checked, and old
        // broadcasts are cleared so that updateui must come from the switch itself.
        eq.setNotificationVisible(true);
        shadowOf(app).clearBroadcastIntents();
        eq.setEnabled(false);
        idle();
        assertFalse(eq.isEnabled());
        assertNull(service.equalizer);
        assertNull(service.bassBoost);
        assertNull(service.virtualizer);
        assertTrue(broadcast(PKG + ".updateui"));
        ImageView sw = notificationView().findViewById(R.id.eq_switch);
        // Disabling sets all three effects to null and shows drawable ef in the notification;
        // enabling creates them again and shows eo.
        assertEquals(R.drawable.ef, shadowOf(sw.getDrawable()).getCreatedFromResId());

        eq.setEnabled(true);
        assertNotNull(service.equalizer);
        assertNotNull(service.bassBoost);
        assertNotNull(service.virtualizer);
        sw = notificationView().findViewById(R.id.eq_switch);
        assertEquals(R.drawable.eo, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void strengthsApplyAndTheNotificationShowsThemUntilRemoved() throws Exception {
        start();
        // presetName is a static field that is read when the notification text is built.
        EQService.presetName = "Rock";
        eq.setBassBoostStrength(300);
        eq.setVirtualizerStrength(250);
        eq.setNotificationVisible(true);
        assertEquals(300, service.bassBoost.getRoundedStrength());
        assertEquals(250, service.virtualizer.getRoundedStrength());
        TextView text = notificationView().findViewById(R.id.notification_context);
        // Each strength shows as a tenth of its value in percent: 300 gives 30%, and 250 gives
        // 25%.
        assertEquals("Equalizer:Rock\nBassBooster:30%\nVirtualizer:25%", text.getText().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(3));

        // Hiding cancels the notification posted under id 3 and also takes the service out of the
        // foreground.
        eq.setNotificationVisible(false);
        assertNull(shadowOf(nm).getNotification(3));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void reverbPresetAppliesItsRowAndZeroRestoresTheBands() throws Exception {
        start();
        // Band 1 is set to 5 (500 on the device) before the preset, so the check after preset 0
        // can see that value restored.
        eq.setBandLevel(1, 5);
        eq.setReverbPreset(3);
        assertEquals(3, eq.getReverbPreset());
        assertEquals(3, service.presetReverb.getPreset());
        assertTrue(service.presetReverb.getEnabled());
        short[] row = new short[5];
        for (short b = 0; b < 5; b++) row[b] = service.equalizer.getBandLevel(b);
        // Preset 3 writes its own row over all five bands and replaces band 1's 500; here every
        // value sits at a limit of the -1500..1500 range.
        assertArrayEquals(new short[] {1500, 1500, 1500, -1500, 1500}, row);

        eq.setReverbPreset(0);
        // Preset 0 releases the PresetReverb and writes the user's levels back: band 1 returns to
        // 500 and band 0 to 0.
        assertNull(service.presetReverb);
        assertEquals(500, service.equalizer.getBandLevel((short) 1));
        assertEquals(0, service.equalizer.getBandLevel((short) 0));
    }

    @Test
    public void startCommandsToggleAndClose() throws Exception {
        start();
        // Each eq_switch command flips the enabled state, so three commands in a row alternate.
        command("eq_switch");
        assertTrue(eq.isEnabled());
        command("eq_switch");
        assertFalse(eq.isEnabled());
        command("eq_switch");
        assertTrue(eq.isEnabled());

        // Closing sends et_te, releases all three effects and makes the service stop itself.
        command("colse");
        assertTrue(broadcast(PKG + ".et_te"));
        assertNull(service.equalizer);
        assertNull(service.bassBoost);
        assertNull(service.virtualizer);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void receiverSwitchesPollsAndStops() throws Exception {
        start();
        List<Runnable> posted = new ArrayList<>();
        // The replacement handler records the callback of every message, which catches each post
        // and postDelayed, since both end in sendMessageAtTime.
        service.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                posted.add(msg.getCallback());
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        app.sendBroadcast(new Intent(PKG + ".eq_switch"));
        idle();
        assertTrue(eq.isEnabled());
        app.sendBroadcast(new Intent(PKG + ".eq_switch"));
        idle();
        assertFalse(eq.isEnabled());
        // Cleared so that only posts caused by the sound_state_change broadcast count; the
        // musicPoller Runnable must be among them.
        posted.clear();
        app.sendBroadcast(new Intent(PKG + ".sound_state_change"));
        idle();
        assertTrue(posted.contains(service.musicPoller));

        // Enabled again so the stop broadcast has live effects to release; the stop action is a
        // literal without the PKG prefix.
        eq.setEnabled(true);
        app.sendBroadcast(new Intent("wetec.equalizer.service.stop"));
        idle();
        assertTrue(broadcast(PKG + ".et_te"));
        assertNull(service.equalizer);
        assertNull(service.bassBoost);
        assertNull(service.virtualizer);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void destroySavesSettingsThatANewServiceRestores() throws Exception {
        start();
        eq.setBandLevel(3, 12);
        eq.setBassBoostStrength(250);
        eq.setVirtualizerStrength(150);
        eq.setReverbPreset(2);
        eq.setEnabled(false);
        // visualizerIndex is static: it is 4 when destroy saves and is then set to 3, so reading 4
        // after the restart shows the value came from stored settings and not from the leftover
        // field.
        EQService.visualizerIndex = 4;
        controller.destroy();
        EQService.visualizerIndex = 3;

        start();
        assertFalse(eq.isEnabled());
        assertEquals(12, eq.getBandLevel(3));
        assertEquals(250, eq.getBassBoostStrength());
        assertEquals(150, eq.getVirtualizerStrength());
        assertEquals(2, eq.getReverbPreset());
        assertEquals(4, EQService.visualizerIndex);
    }

    @Test
    public void destroyReleasesTheEffectsAndEndsThePolling() throws Exception {
        start();
        eq.setEnabled(true);
        // The thread is kept before destroy so it can still be joined afterwards.
        Thread poller = service.poller;
        controller.destroy();
        // Robolectric lists only effects that have not been released, so an empty list means every
        // effect was released.
        assertTrue(ShadowAudioEffect.getAudioEffects().isEmpty());
        // The join is limited to 2 s, so a poller that never ends fails the assert instead of
        // hanging the run.
        poller.join(2000);
        assertFalse(poller.isAlive());
    }

    @Test
    public void modeSetsAndStateReadsTheMusicVolume() throws Exception {
        start();
        // Both calls map straight onto the STREAM_MUSIC volume, in each direction.
        eq.setVolume(9);
        AudioManager am = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        assertEquals(9, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        assertEquals(4, eq.getVolume());
    }
}
