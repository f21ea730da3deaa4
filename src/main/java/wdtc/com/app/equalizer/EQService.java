/*
 * Runs a service that owns global audio effects (equalizer, bass boost, virtualizer and preset
 * reverb, all on output session 0) and keeps their settings in `SharedPreferences`. `onCreate`
 * reads the band range, defaults and labels from a temporary equalizer and loads saved values. It
 * then starts a thread that watches music playback, registers a broadcast receiver and applies the
 * saved on/off state through `setEqEnabled`. Clients drive the service through `ServiceBinder`,
 * notification buttons (`onStartCommand`) and broadcasts (`commandReceiver`). Each route ends in
 * the same setters and teardown. Band levels are kept in millibels inside the service, while the
 * binder exposes them divided by 100. `onDestroy` saves the settings before releasing the effects.
 */
package wdtc.com.app.equalizer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.lang.ref.WeakReference;

import musicplayer.bassbooster.equalizer.R;

public class EQService extends Service implements View.OnClickListener, View.OnTouchListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The binder holds the service only through a `WeakReference`, so every binder call
     * dereferences it first.
     */
    public final IBinder binder = new ServiceBinder(this);
    /**
     * Set true at the end of `onCreate` and false in `onDestroy`.
     */
    public static boolean serviceRunning = false;
    public Equalizer equalizer;
    public boolean eqEnabled;
    public short minBandLevel;
    public short maxBandLevel;
    /**
     * Holds five band levels in millibels, clamped to [`minBandLevel`, `maxBandLevel`] by
     * `setBandLevel`. The array stays null if `onCreate` could not create the temporary equalizer.
     */
    public int[] bandLevels;
    public String[] bandLabels;
    /**
     * Uses a 0–1000 scale with a default of 500; the notification divides it by 10, so 500 shows
     * as 50%.
     */
    public short bassBoostStrength;
    /**
     * 0 means no reverb; 1 to 6 select both a `PresetReverb` preset and row `reverbPreset - 1` of
     * `presets`.
     */
    public short reverbPreset;
    public Notification notification;

    public SharedPreferences prefs;
    public boolean vibrationEnabled = true;
    public Vibrator vibrator;

    /**
     * Created during construction on the service's main thread, so posted runnables such as
     * `musicPoller` run there.
     */
    public Handler handler = new Handler();
    /**
     * Written by the poller thread in `onCreate` and read by `musicPoller` on the handler thread.
     */
    public static boolean musicActive = false;
    /**
     * While true, the next switch command turns the equalizer on instead of toggling it;
     * `onCreate` resets it to true.
     */
    public static boolean firstSwitch = true;

    /**
     * Read here only when building the notification text.
     */
    public static String presetName = "";

    public AudioManager audioManager;
    public static int maxVolume;
    /**
     * Loaded from and saved under the unprefixed key "visualizer_index", with a default of 3.
     */
    public static int visualizerIndex = 3;

    /**
     * Recomputed in `onCreate` as 2% of the maximum band level; a maximum of 1500 mB gives 30.
     */
    public static int levelStep = 30;
    public static int maxBassBoostStrength = 1000;
    public static int maxVirtualizerStrength = 1000;

    // Band levels (multiplied by 100) applied for reverb presets 1 to 6
    public int[][] presets = {
            {-15, 15, 0, -15, -15},
            {-9, 1, 9, -6, -2},
            {15, 15, 15, -15, 15},
            {-4, 0, 15, 2, -15},
            {-3, 0, 15, 15, 15},
            {0, -15, -12, 7, -1}
    };
    /**
     * Created only by `setReverbPreset` with a non-zero preset; `setEqEnabled(true)` never
     * recreates it.
     */
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public PresetReverb presetReverb;
    public NotificationManager notificationManager;
    /**
     * Watches `isMusicActive` every 500 ms and stops when `onDestroy` interrupts it.
     */
    public Thread poller;

    /**
     * Implements the AIDL interface by forwarding each call to the weakly held service, mostly
     * through the static accessors below.
     */
    public static class ServiceBinder extends IEqualizerService.Stub {
        public WeakReference<EQService> service;

        public ServiceBinder(EQService service) {
            this.service = new WeakReference<>(service);
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.service.get().setEqEnabled(enabled);
        }

        @Override
        public boolean isEnabled() {
            return EQService.isEqEnabled(this.service.get());
        }

        @Override
        public int getMinLevel() {
            return EQService.getMinBandLevel(this.service.get());
        }

        @Override
        public int getVirtualizerStrength() {
            return EQService.getVirtualizerStrength(this.service.get());
        }

        @Override
        public int getMaxLevel() {
            return EQService.getMaxBandLevel(this.service.get());
        }

        @Override
        public int getBandLevel(int band) {
            try {
                // Converts millibels to binder units, so 1200 becomes 12. A band index outside 0–4
                // or a null array throws, and the call then returns 0.
                return EQService.getBandLevels(this.service.get())[band] / 100;
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public void setBandLevel(int band, int level) {
            try {
                // Scales binder units back to millibels (12 becomes 1200) before clamping;
                // failures are swallowed.
                this.service.get().setBandLevel(band, level * 100);
            } catch (Exception e) {
            }
        }

        @Override
        public String[] getBandLabels() {
            return EQService.getBandLabels(this.service.get());
        }

        @Override
        public int getReverbPreset() {
            return EQService.getReverbPreset(this.service.get());
        }

        @Override
        public int getBassBoostStrength() {
            return EQService.getBassBoostStrength(this.service.get());
        }

        @Override
        public void setBassBoostStrength(int strength) {
            this.service.get().setBassBoostStrength(strength);
        }

        @Override
        public void setReverbPreset(int preset) {
            // The int is narrowed to short without a range check.
            this.service.get().setReverbPreset((short)preset);
        }

        @Override
        public void setVolume(int volume) {
            EQService.setServiceVolume(this.service.get(), volume);
        }

        @Override
        public void setVirtualizerStrength(int strength) {
            this.service.get().setVirtualizerStrength(strength);
        }

        @Override
        public void setNotificationVisible(boolean visible) {
            if (visible) {
                // Showing the notification also puts the service in the foreground, and hiding it
                // leaves the foreground.
                EQService.showNotificationFor(this.service.get());
            } else {
                EQService.hideNotificationFor(this.service.get());
            }
        }

        @Override
        public int getVolume() {
            // Reads the live music-stream volume from the system rather than any stored value.
            return EQService.getAudioManager(this.service.get()).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

    }

    /**
     * Listener methods required by the implemented interfaces. `onTouch` returns false, so touch
     * events are never consumed.
     */
    @Override
    public void onClick(View view){}
    @Override
    public boolean onTouch(View view, MotionEvent event) { return false; }

    /**
     * These static accessors only read or write fields of the given instance, for use by the
     * binder and anonymous inner classes; they add no checks.
     */
    public static void setServiceVolume(EQService service, int volume) {
        service.setVolume(volume);
    }

    public static short getMinBandLevel(EQService service) {
        return service.minBandLevel;
    }

    public static short getMaxBandLevel(EQService service) {
        return service.maxBandLevel;
    }

    public static AudioManager getAudioManager(EQService service) {
        return service.audioManager;
    }

    public static boolean isEqEnabled(EQService service) {
        return service.eqEnabled;
    }

    public static int[] getBandLevels(EQService service) {
        return service.bandLevels;
    }

    public static short getBassBoostStrength(EQService service) {
        return service.bassBoostStrength;
    }

    public static short getVirtualizerStrength(EQService service) {
        return service.virtualizerStrength;
    }

    public static void showNotificationFor(EQService service) {
        service.showNotification();
    }

    public static void hideNotificationFor(EQService service) {
        service.hideNotification();
    }

    public static String[] getBandLabels(EQService service) {
        return service.bandLabels;
    }

    public static short getReverbPreset(EQService service) {
        return service.reverbPreset;
    }

    public static Handler getHandler(EQService service) {
        return service.handler;
    }

    public static Runnable getMusicPoller(EQService service) {
        return service.musicPoller;
    }

    public static Equalizer getEqualizer(EQService service) {
        return service.equalizer;
    }

    /**
     * Each setter returns the value it stored, so callers can assign and use it in one expression.
     */
    public static Equalizer setEqualizer(EQService service, Equalizer equalizer) {
        service.equalizer = equalizer;
        return equalizer;
    }

    public static BassBoost getBassBoost(EQService service) {
        return service.bassBoost;
    }

    public static BassBoost setBassBoost(EQService service, BassBoost bassBoost) {
        service.bassBoost = bassBoost;
        return bassBoost;
    }

    public static Virtualizer getVirtualizer(EQService service) {
        return service.virtualizer;
    }

    public static Virtualizer setVirtualizer(EQService service, Virtualizer virtualizer) {
        service.virtualizer = virtualizer;
        return virtualizer;
    }

    // Keeps rescheduling itself while the equalizer is on and music is playing
    public Runnable musicPoller = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling as soon as either flag is false. A later sound-state broadcast or
            // `setEqEnabled` call posts it again.
            if ((EQService.isEqEnabled(EQService.this)) && (EQService.musicActive)) {
                EQService.getHandler(EQService.this).postDelayed(this, 88L);
            }
        }
    };



    /**
     * Uses the same 0–1000 scale as `bassBoostStrength`, with a default of 500.
     */
    public short virtualizerStrength;

    /**
     * Handles the broadcast actions registered in `onCreate`, all of them on the main thread.
     */
    public BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("command");
            if ("musicplayer.bassbooster.equalizer.eq_switch".equals(intent.getAction())) {
                // The first switch after creation always enables the effects, whatever `eqEnabled`
                // holds.
                if (EQService.firstSwitch) {
                    EQService.this.setEqEnabled(true);
                    EQService.firstSwitch = false;
                    return;
                }
                if (EQService.isEqEnabled(EQService.this)){
                    EQService.this.setEqEnabled(false);
                } else {
                    EQService.this.setEqEnabled(true);
                }
            } else if ("musicplayer.bassbooster.equalizer.sound_state_change".equals(intent.getAction())) {
                // Restarts the `musicPoller` chain when the poller thread reports that playback
                // started or stopped.
                EQService.getHandler(EQService.this).post(EQService.getMusicPoller(EQService.this));
            } else if ("wetec.equalizer.service.stop".equals(intent.getAction())) {
                // The "et_te" broadcast goes out before teardown. Each effect is disabled,
                // released and nulled, so a later enable would create fresh instances.
                EQService.this.getApplicationContext().sendBroadcast(new Intent("musicplayer.bassbooster.equalizer.et_te"));
                if (EQService.getEqualizer(EQService.this) != null) {
                    EQService.getEqualizer(EQService.this).setEnabled(false);
                    EQService.getEqualizer(EQService.this).release();
                    EQService.setEqualizer(EQService.this, null);
                }
                if (EQService.getBassBoost(EQService.this) != null) {
                    EQService.getBassBoost(EQService.this).setEnabled(false);
                    EQService.getBassBoost(EQService.this).release();
                    EQService.setBassBoost(EQService.this, null);
                }
                if (EQService.getVirtualizer(EQService.this) != null) {
                    EQService.getVirtualizer(EQService.this).setEnabled(false);
                    EQService.getVirtualizer(EQService.this).release();
                    EQService.setVirtualizer(EQService.this, null);
                }
                if (EQService.this.presetReverb != null) {
                    EQService.this.presetReverb.setEnabled(false);
                    EQService.this.presetReverb.release();
                    EQService.this.presetReverb = null;
                }
                // `stopSelf` leads to `onDestroy`, which saves the settings and releases whatever
                // is still held.
                EQService.this.stopSelf();
            }
        }
    };

    /**
     * Keys are prefixed with the package name, except "visualizer_index", and must match those
     * read in `onCreate`. Any exception, such as `bandLevels` being null, abandons the save
     * silently.
     */
    public final void saveSettings() {
        try {
            if (this.prefs == null) {
                this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
            }
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean(getPackageName() + "is_eq_on", this.eqEnabled);
            for (int i = 0; i < 5; i++) {
                editor.putInt(getPackageName() + "eq_bar" + i, bandLevels[i]);
            }
            editor.putInt(getPackageName() + "reverb_value", this.reverbPreset);
            editor.putInt(getPackageName() + "bstor", this.bassBoostStrength);
            editor.putInt(getPackageName() + "virturalizer", this.virtualizerStrength);
            editor.putInt("visualizer_index", visualizerIndex);
            // `commit` writes synchronously, so the values are persisted before `onDestroy` goes
            // on to release effects.
            editor.commit();
        } catch (Exception ex) {
            return;
        }
    }

    public final void setVolume(int volume) {
        // No `FLAG_SHOW_UI` is passed, so the change happens without the system volume panel;
        // queued sounds and vibrations are dropped.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    /**
     * Turning on creates any missing effect at top priority on session 0, then reapplies the
     * stored band levels and strengths. Turning off disables and releases all four effects. In
     * both cases the notification icon is refreshed, an "updateui" broadcast is sent, the device
     * vibrates if allowed and `musicPoller` is posted.
     */
    public void setEqEnabled(boolean enabled) {
        eqEnabled = enabled;
        if (eqEnabled) {
            try {
                if (equalizer == null) {
                    // `Integer.MAX_VALUE` priority claims control of the global effect over
                    // lower-priority holders. Creation throws when control is unavailable, which
                    // lands in the catch below.
                    equalizer = new Equalizer(Integer.MAX_VALUE, 0);
                    equalizer.setEnabled(true);
                }
                for (int idx = 0; idx < 5; idx++) {
                    // If `onCreate` failed, `bandLevels` is null, so this throws and enabling
                    // falls back to the off path.
                    setBandLevel(idx, bandLevels[idx]);
                }
                if (bassBoost == null) {
                    bassBoost = new BassBoost(Integer.MAX_VALUE, 0);
                    bassBoost.setEnabled(true);
                }
                bassBoost.setStrength(bassBoostStrength);
                if (virtualizer == null) {
                    virtualizer = new Virtualizer(Integer.MAX_VALUE, 0);
                    virtualizer.setEnabled(true);
                }
                virtualizer.setStrength(virtualizerStrength);
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_eq_occupied),
                        Toast.LENGTH_LONG).show();
                // The recursive call takes only the off branch, releasing partly created effects.
                // The notification update, broadcast and vibration therefore run twice on failure.
                setEqEnabled(false);
            }
        } else {
            if (equalizer != null) {
                equalizer.setEnabled(false);
                equalizer.release();
                equalizer = null;
            }
            if (bassBoost != null) {
                bassBoost.setEnabled(false);
                bassBoost.release();
                bassBoost = null;
            }
            if (virtualizer != null) {
                virtualizer.setEnabled(false);
                virtualizer.release();
                virtualizer = null;
            }
            if (presetReverb != null) {
                presetReverb.setEnabled(false);
                presetReverb.release();
                presetReverb = null;
            }
        }
        if (notification != null) {
            // The notification is refreshed only while it is shown. The id 3 matches
            // `startForeground` in `showNotification`.
            notification.contentView.setImageViewResource(R.id.eq_switch,
                    eqEnabled ? R.drawable.eo : R.drawable.ef);
            ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).notify(3, notification);
        }
        sendBroadcast(new Intent("musicplayer.bassbooster.equalizer.updateui"));
        if (vibrationEnabled) {
            // The pattern means no delay and then 30 ms of vibration; -1 means it does not repeat.
            vibrator.vibrate(new long[]{0L, 30L}, -1);
        }
        handler.post(musicPoller);
    }

    /**
     * Clamps the level into the device range before storing it. With a range of -1500 to 1500, a
     * request of 2000 stores 1500. The value is stored even when no equalizer exists, so
     * `setEqEnabled` applies it later. A bad index or null array is swallowed.
     */
    public void setBandLevel(int band, int level) {
        try {
            if (minBandLevel > level) {
                bandLevels[band] = minBandLevel;
            } else if (maxBandLevel < level) {
                bandLevels[band] = maxBandLevel;
            } else {
                bandLevels[band] = level;
            }
            if (equalizer != null) {
                // The narrowing cast is exact because the stored value already lies within the
                // short range reported by the equalizer.
                equalizer.setBandLevel((short)band, (short)bandLevels[band]);
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * The strength is stored even when the effect is absent, so `setEqEnabled` applies it on the
     * next enable. `showNotification` always posts and promotes the service, so this call shows
     * the notification even after `hideNotification`.
     */
    public void setBassBoostStrength(int strength) {
        try {
            bassBoostStrength = (short)strength;
            if (bassBoost != null) {
                bassBoost.setStrength((short)strength);
            }
            showNotification();
        } catch (Exception e) { }
    }

    public void setVirtualizerStrength(int strength) {
        try {
            virtualizerStrength = ((short)strength);
            if (this.virtualizer != null) {
                this.virtualizer.setStrength((short)strength);
            }
            showNotification();
        } catch (Exception e) {}
    }

    /**
     * Preset 0 removes the reverb and restores the user's bands. Presets 1–6 enable the matching
     * `PresetReverb` and overwrite the equalizer with row `preset - 1` times 100, leaving
     * `bandLevels` untouched. For example, preset 2 applies -900, 100, 900, -600 and -200 mB.
     */
    public void setReverbPreset(short preset) {
        try {
            reverbPreset = preset;
            if (preset == 0) {
                if (presetReverb != null) {
                    presetReverb.setEnabled(false);
                    presetReverb.release();
                    presetReverb = null;
                }
                for (int band = 0; band < 5; band++) {
                    // Reapplying the stored levels undoes any preset row previously written to the
                    // equalizer.
                    setBandLevel(band, bandLevels[band]);
                }
                return;
            }
            try {
                if (presetReverb == null) {
                    presetReverb = new PresetReverb(Integer.MAX_VALUE, 0);
                }
                // Values 1–6 match `PresetReverb`'s room and hall presets, so the stored number is
                // passed through unchanged.
                presetReverb.setPreset(reverbPreset);
                presetReverb.setEnabled(true);
                for (int band = 0; band < 5; band++) {
                    // If the equalizer is null (effects off), this throws and the inner catch
                    // swallows it. The reverb is then left enabled and no bands change.
                    equalizer.setBandLevel((short)band, (short)(presets[(reverbPreset - 1)][band] * 100));
                }
            } catch (Exception e) { }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole notification on every call. The close and switch buttons target this
     * service, where `onStartCommand` handles them, and tapping the body opens the activity.
     * Foreground id 3 is shared with `hideNotification` and `setEqEnabled`.
     */
    public final void showNotification() {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.nify);
        views.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
        views.setImageViewResource(R.id.eq_switch, eqEnabled ? R.drawable.eo : R.drawable.ef);
        // Strengths are shown as percentages; a bass strength of 500 displays as "50%".
        views.setTextViewText(R.id.notification_context, "Equalizer:" + presetName + "\n" + "BassBooster:" + (this.bassBoostStrength / 10) + "%\n" + "Virtualizer:" + (this.virtualizerStrength / 10) + "%");
        Intent closeIntent = new Intent(getApplicationContext(), EQService.class);
        Intent eqSwitch = new Intent(getApplicationContext(), EQService.class);
        closeIntent.setAction("musicplayer.bassbooster.equalizer.colse");
        eqSwitch.setAction("musicplayer.bassbooster.equalizer.eq_switch");
        // Both PendingIntents use request code 0 but carry different actions, so the system keeps
        // them as separate intents.
        PendingIntent closePendingIntent = PendingIntent.getService(getApplicationContext(), 0, closeIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent switchPendingIntent = PendingIntent.getService(getApplicationContext(), 0, eqSwitch, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.close, closePendingIntent);
        views.setOnClickPendingIntent(R.id.eq_switch, switchPendingIntent);
        NotificationCompat.Builder nb;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String str = "channelid";
            NotificationChannel notificationChannel = new NotificationChannel(str, "EQ", NotificationManager.IMPORTANCE_LOW);
            // Creating a channel that already exists with the same id does not duplicate it, so
            // calling this on every rebuild is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
            nb = new NotificationCompat.Builder(this, str);
        } else {
            nb = new NotificationCompat.Builder(this);
        }
        // The implicit activity action is limited to this package by `setPackage`.
        PendingIntent defIntent = PendingIntent.getActivity(this, 0,
                new Intent("musicplayer.bassbooster.equalizer.EQActivity").setPackage(getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        nb.setSmallIcon(R.drawable.tune_vertical).setContentIntent(defIntent);
        nb.setContent(views);
        notification = nb.build();
        // The ongoing flag keeps the user from swiping the notification away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        startForeground(3, notification);
    }

    /**
     * Clearing `notification` stops `setEqEnabled` from re-posting the icon update.
     */
    public final void hideNotification() {
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(3);
        stopForeground(true);
        notification = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        // Sent before this instance registers its receiver, so it reaches only receivers already
        // listening, which release their effects and stop. This instance never sees it.
        sendBroadcast(new Intent("wetec.equalizer.service.stop"));
        vibrator = ((Vibrator)getSystemService(Context.VIBRATOR_SERVICE));
        audioManager = ((AudioManager)getSystemService(Context.AUDIO_SERVICE));
        notificationManager = ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE));
        maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        vibrationEnabled = prefs.getBoolean("enable_vibration", true);
        try {
            // A temporary equalizer at priority 0 is used only to read the range, default levels
            // and center frequencies; it is released below.
            equalizer = new Equalizer(0, 0);
            minBandLevel = equalizer.getBandLevelRange()[0];
            maxBandLevel = equalizer.getBandLevelRange()[1];
            levelStep = this.maxBandLevel * 2 / 100;
            bandLevels = new int[5];
            bandLabels = new String[5];
            for (int idx = 0; idx < 5; idx++) {
                // A band with no saved value starts at the device's current level for that band.
                bandLevels[idx] = prefs.getInt(getPackageName() + "eq_bar" + idx, equalizer.getBandLevel((short)idx));
                // `getCenterFreq` returns milliHertz, so dividing by 1000 gives Hz. For example,
                // 60000 becomes 60.0 Hz, and 14000000 becomes 14000 Hz, shown as 14 kHz.
                float centerFrequency = equalizer.getCenterFreq((short)idx) / 1000.0f;
                if (centerFrequency < 1000.0f) {
                    String string = "" + centerFrequency;
                    if (string.indexOf(".") > 0) {
                        // The regexes strip trailing zeros and then a trailing dot, so "60.0"
                        // becomes "60" and "3.60" becomes "3.6".
                        string = string.replaceAll("0+?$", "").replaceAll("[.]$", "");
                    }
                    bandLabels[idx] = (string + "Hz");
                } else {
                    String string = "" + centerFrequency / 1000.0f;
                    if (string.indexOf(".") > 0) {
                        string = string.replaceAll("0+?$", "").replaceAll("[.]$", "");
                    }
                    bandLabels[idx] = (string + "kHz");
                }
            }
            // On first run the equalizer defaults to on, both strengths to 500 and the reverb to
            // 0.
            eqEnabled = prefs.getBoolean(getPackageName() + "is_eq_on", true);
            bassBoostStrength = (short)prefs.getInt(getPackageName() + "bstor", 500);
            virtualizerStrength = (short)prefs.getInt(getPackageName() + "virturalizer", 500);
            reverbPreset = (short)prefs.getInt(getPackageName() + "reverb_value", 0);
            if (equalizer != null) {
                equalizer.release();
                equalizer = null;
            }
            visualizerIndex = prefs.getInt("visualizer_index", 3);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_eq_occupied),
                    Toast.LENGTH_SHORT).show();
        }
        // Seeds the flag so the poller broadcasts only on real changes after startup.
        musicActive = this.audioManager.isMusicActive();
        // Polls the audio state and broadcasts whenever music starts or stops, until onDestroy
        // interrupts it
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            // An interrupt during `sleep` throws and returns, which is the
                            // thread's only exit; the outer loop never repeats.
                            Thread.sleep(500);
                            boolean active = EQService.getAudioManager(EQService.this).isMusicActive();
                            if (active != EQService.musicActive) {
                                EQService.musicActive = active;
                                sendBroadcast(new Intent("musicplayer.bassbooster.equalizer.sound_state_change"));
                            }
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        poller.start();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("musicplayer.bassbooster.equalizer.musicservice");
        iFilter.addAction("wetec.equalizer.service.stop");
        iFilter.addAction("musicplayer.bassbooster.equalizer.eq_switch");
        iFilter.addAction("musicplayer.bassbooster.equalizer.sound_state_change");
        registerReceiver(this.commandReceiver, iFilter);
        // Applies the loaded on/off state, creating top-priority effects if it is on.
        setEqEnabled(this.eqEnabled);
        // Reset after `setEqEnabled`, so the first switch command after creation turns the effects
        // on.
        firstSwitch = true;
        serviceRunning = true;
    }

    @Override
    public void onDestroy() {
        // Saving runs first, while `eqEnabled` still holds its last value; the flag is cleared
        // only afterwards.
        saveSettings();
        unregisterReceiver(this.commandReceiver);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        poller.interrupt();
        // Releases any remaining effects without disabling them first; fields already nulled by
        // teardown are skipped.
        for (AudioEffect effect : new AudioEffect[]{equalizer, bassBoost, virtualizer, presetReverb}) {
            if (effect != null) effect.release();
        }
        eqEnabled = false;
        serviceRunning = false;
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Reacts only to the vibration and notification switches; other keys are ignored.
        if ("enable_vibration".equals(key)) {
            this.vibrationEnabled = this.prefs.getBoolean("enable_vibration", true);
        } else if ("enable_notification".equals(key)) {
            if (this.prefs.getBoolean("enable_notification", true)) {
                showNotification();
            } else {
                hideNotification();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Uses the same teardown as the stop broadcast in `commandReceiver`, triggered here by
            // the notification's close button.
            if ("musicplayer.bassbooster.equalizer.colse".equals(action)) {
                getApplicationContext().sendBroadcast(new Intent("musicplayer.bassbooster.equalizer.et_te"));
                if (equalizer != null) {
                    equalizer.setEnabled(false);
                    equalizer.release();
                    equalizer = null;
                }
                if (this.bassBoost != null) {
                    this.bassBoost.setEnabled(false);
                    this.bassBoost.release();
                    this.bassBoost = null;
                }
                if (this.virtualizer != null) {
                    this.virtualizer.setEnabled(false);
                    this.virtualizer.release();
                    this.virtualizer = null;
                }
                if (this.presetReverb != null) {
                    this.presetReverb.setEnabled(false);
                    this.presetReverb.release();
                    this.presetReverb = null;
                }
                stopSelf();
            } else if ("musicplayer.bassbooster.equalizer.eq_switch".equals(action)) {
                // Applies the same first-switch rule as the broadcast path, for the notification's
                // switch button.
                if (firstSwitch) {
                    setEqEnabled(true);
                    firstSwitch = false;
                } else if (this.eqEnabled) {
                    setEqEnabled(false);
                } else {
                    setEqEnabled(true);
                }
            }
        }
        return Service.START_STICKY;
    }

}
