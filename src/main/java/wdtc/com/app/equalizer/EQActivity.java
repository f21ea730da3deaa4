/*
 * Runs the equalizer screen: it binds to a service through IEqualizerService, copies the service's
 * five band levels, volume, bass boost, virtualizer strength and on/off state onto seek bars and
 * rotary knobs, and sends the user's changes back. onCreate picks a layout from the launch action
 * and preferences, registers a broadcast receiver and builds the views; initRun then polls until
 * the flipper has a size before binding. onServiceConnected fills the controls, sets serviceReady
 * and calls setupVisualizerPanel, which creates the audio visualizer. The preset list,
 * isUserPreset and EQService.presetName are kept in step whenever bands change or a preset is
 * saved, renamed, deleted or chosen. Two Handlers time how long the overlay buttons (3 s) and the
 * visualizer panel (4 s) stay visible.
 */
package wdtc.com.app.equalizer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;

import br.com.carlosrafaelgn.fplay.visualizer.OpenGLVisualizerJni;
import br.com.carlosrafaelgn.fplay.visualizer.SimpleVisualizerJni;

import java.util.List;

import musicplayer.bassbooster.equalizer.R;

import net.fenvaro.tool.visualizer.VisualizerView;
import net.fenvaro.tool.visualizer.ui.BgButton;
import net.fenvaro.tool.visualizer.ui.BgColorStateList;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.ThemeUtils;
import unnamed.ConsentHelper;
import unnamed.ExitCallback;
import unnamed.ExitRateHelper;
import unnamed.GiftItem;
import unnamed.GiftListCallback;
import unnamed.PermissionCheck;
import unnamed.PermissionRequest;
import unnamed.Preset;
import unnamed.PresetAdapter;
import unnamed.PresetStore;
import unnamed.StartupHelper;
import unnamed.StatusBarHelper;
import unnamed.VisualizerEngine;
import unnamed.VisualizerNative;
import unnamed.VisualizerRenderer;

import wetc.view.animation.AnimationFactory;
import wetc.view.animation.RotatView;

/**
 * The activity is its own click listener for most buttons, its own preference listener, and the
 * receiver of ExitCallback and GiftListCallback events. onClick tells buttons apart by comparing
 * the clicked view with the fields below.
 */
@SuppressLint("NewApi")
public class EQActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener, ExitCallback, GiftListCallback {

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; most paths check it for
     * null before calling it, and every call may throw RemoteException.
     */
    public IEqualizerService equalizerService = null;
    /**
     * presets is a snapshot from mPresetStore. initPresetPopup and savePreset reload it, and list
     * positions in the preset popup index straight into it.
     */
    public PresetStore mPresetStore;
    public List<Preset> presets;
    /**
     * Default shared preferences; it holds the feature flags plus eq_visualizer (0 or 1) and
     * visualizer_index.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Used only for short haptic pulses, and only while vibrationEnabled is set.
     */
    public Vibrator vibrator;

    public AudioManager audioManager;

    /**
     * onClick cancels builder when the clicked view is either of the two cancel views.
     */
    public Dialog builder;
    public View builder_cancel, builder_cancel2;

    /**
     * Preset dropdown; initPresetPopup builds a new one each time it is opened.
     */
    public PopupWindow popupWindow;

    /**
     * Equalizer panel; showEqPanel and showVisualizerPanel make exactly one of lin_eq and
     * layout_canvas visible.
     */
    public LinearLayout lin_eq;

    public ImageView btn_eq_change;

    /**
     * Each shows its band level as a plain signed number from -15 to 15; savePreset parses these
     * texts back with Integer.parseInt, so they must hold only digits and a sign.
     */
    public TextView eq_bar1_bottom, eq_bar2_bottom, eq_bar3_bottom, eq_bar4_bottom, eq_bar5_bottom;

    /**
     * Band labels, filled from getBandLabels when the service connects.
     */
    public TextView eq_bar1_top, eq_bar2_top, eq_bar3_top, eq_bar4_top, eq_bar5_top;

    /**
     * Each bar runs from 0 to 30 with 15 as the zero level; a bar's progress minus 15 is the band
     * level sent to the service.
     */
    public SeekBar eq_bar1, eq_bar2, eq_bar3, eq_bar4, eq_bar5;

    /**
     * bar1Bg's measured height sets the length of all five upright bars in initViews.
     */
    public View bar1Bg, bar2Bg, bar3Bg, bar4Bg, bar5Bg;

    public RelativeLayout bar1Layout;

    /**
     * preset_text shows the current preset name or the "user" string; rename and delete compare
     * its text with a preset's name to decide whether to update it.
     */
    public TextView preset_text, save_user_text, reverb_text;

    public ListView preset_list;

    public View moreVisualButton;

    public View eqButton, settingsBtn, fullBtn, closeBtn, backView;

    public ImageView playBtn;

    /**
     * True when the current bands match no stored preset; initPresetPopup shows the save entry
     * only while it is true.
     */
    public boolean isUserPreset = true;
    /**
     * These three flags are static, so they outlive any one instance; onCreate loads them and
     * onSharedPreferenceChanged keeps them current.
     */
    public static boolean reverbEnabled = true;
    public static boolean colorfulVisualizerEnabled;
    public static boolean autoStartOnBoot;

    /**
     * Visualizer control strip; visualizeHandler hides it with message 8 after a delay or with
     * message 7 at once.
     */
    public RelativeLayout panelLayout;

    /**
     * controlsVisible tracks the full-screen and more buttons; unfullShown tracks the exit button
     * inside the full-screen popup. While either is true, visualizerTouchListener only restarts
     * the hide timer.
     */
    public boolean controlsVisible = false;
    public boolean unfullShown = false;

    public View fullView, unfullBtnView;

    public PopupWindow unfullPopup;

    public RotatView volumeRotatView, bassRotatView, virtualizerRotatView;

    /**
     * recordAudioRequestCode results bring up an explanation dialog on denial;
     * recordAudioSilentRequestCode results get no dialog here and are only passed on to
     * StartupHelper.
     */
    public static int recordAudioRequestCode = 44;
    public static int recordAudioSilentRequestCode = 45;

    public ImageView btn_left, btn_right;
    public RelativeLayout layout_canvas;
    public BgButton btn_back, btn_more;

    /**
     * Filled by initVisualizerTypes; ThemeUtils.visualizerIndex is reduced modulo its length to
     * pick an entry, which is passed as the type to the visualizer view.
     */
    public int[] visualizeAnimationTypes = new int[5];

    /**
     * The controller drives the current view; releaseVisualizer releases through the controller
     * when one exists, otherwise through the view.
     */
    public VisualizerRenderer visualizerController;
    public VisualizerEngine visualizeView;

    /**
     * Read from the view in setupVisualizerPanel right after it is created.
     */
    public int visualizeOrientation;
    /**
     * Passed to every VisualizerRenderer this class creates.
     */
    public int audioSessionId = 0;
    public int currentPosition = -1;
    public boolean visualizeHiddenRequired;
    public boolean visualizeResumed;

    /**
     * The foreground arcs follow their knob's angle; the background arcs are set to a full
     * 360-degree ring in initViews.
     */
    public ArcProgressView volumeArc, volumeBgArc;
    public ArcProgressView bassArc, bassBgArc;
    public ArcProgressView virtualizerArc, virtualizerBgArc;
    /**
     * Last values written or read for each knob. The knob listeners compare against them to send a
     * volume only when its whole value changes, and to buzz when a bass or virtualizer step
     * changes.
     */
    public float lastVolume;
    public int lastBassStep;
    public int lastVirtualizerStep;

    /**
     * Set only after onServiceConnected has filled the controls, so the setProgress calls made
     * during that fill do not send band levels back or vibrate. onDestroy clears it.
     */
    public boolean serviceReady = false;
    public ViewAnimator viewFlipper;
    public TextView volumeText;
    public ImageView onOffBtn;
    /**
     * Set by onActivityResult for request codes 101 and 108, cleared in onDestroy.
     */
    public boolean settingsReturned = false;
    public boolean overlayReturned = false;
    public ServiceBinder.Token serviceToken;
    /**
     * True when the launch chose one of the medly or tmel layouts in onCreate.
     */
    public boolean bassLayout = false;
    public boolean vibrationEnabled = false;
    public boolean startFromNotification = false;
    public boolean startEqualizerFirst = false;

    public View pendingViewFallback = null;

    /**
     * Guards releaseVisualizerAndReloadLater against running while a reload is already under way.
     */
    public boolean visualizerReady = true;
    /**
     * visualizeHandler treats message 8 and message 7 the same way; 8 is sent with a delay and 7
     * is sent at once.
     */
    private static final int HIDE_PANEL_LATER_MSG = 8;

    /**
     * Receives the binding that initRun requests through ServiceBinder.bind, and seeds every
     * control from the service before any listener is allowed to write.
     */
    public ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // asInterface turns the binder into the IEqualizerService proxy; a null result leads
            // to the error toast at the end.
            equalizerService = IEqualizerService.Stub.asInterface(service);
            if (equalizerService != null) {
                EQService.firstSwitch = false;
                try {
                    // A range of 30 with an offset of 15 maps band levels -15..15 onto progress
                    // 0..30; a band level of -3 becomes progress 12.
                    eq_bar1.setMax(30);
                    eq_bar2.setMax(30);
                    eq_bar3.setMax(30);
                    eq_bar4.setMax(30);
                    eq_bar5.setMax(30);
                    // Each setProgress runs the bar listener, which updates that bar's bottom
                    // label; serviceReady is still false here, so the listener neither writes the
                    // band back nor vibrates.
                    eq_bar1.setProgress(equalizerService.getBandLevel(0) + 15);
                    eq_bar2.setProgress(equalizerService.getBandLevel(1) + 15);
                    eq_bar3.setProgress(equalizerService.getBandLevel(2) + 15);
                    eq_bar4.setProgress(equalizerService.getBandLevel(3) + 15);
                    eq_bar5.setProgress(equalizerService.getBandLevel(4) + 15);

                    // Indexes 0 to 4 are read; a shorter array throws, and the catch below
                    // swallows it.
                    String[] bandLabels = equalizerService.getBandLabels();

                    eq_bar1_top.setText(bandLabels[0]);
                    eq_bar2_top.setText(bandLabels[1]);
                    eq_bar3_top.setText(bandLabels[2]);
                    eq_bar4_top.setText(bandLabels[3]);
                    eq_bar5_top.setText(bandLabels[4]);
                    // show the name of a stored preset that matches the current bands, else "user"
                    for (int i = 0; i < presets.size(); i++) {
                        // Every comparison calls the service again. A match shows that preset's
                        // name and stops the loop; a mismatch before a match sets the "user" name,
                        // which the match then replaces. With an empty preset list the loop does
                        // nothing and preset_text keeps its layout text.
                        if (equalizerService.getBandLevel(0) == presets.get(i).getBand1() &&
                                equalizerService.getBandLevel(1) == presets.get(i).getBand2() &&
                                equalizerService.getBandLevel(2) == presets.get(i).getBand3() &&
                                equalizerService.getBandLevel(3) == presets.get(i).getBand4() &&
                                equalizerService.getBandLevel(4) == presets.get(i).getBand5()) {
                            preset_text.setText(presets.get(i).getName());
                            EQService.presetName = presets.get(i).getName();
                            if (equalizerService != null) {
                                equalizerService.setNotificationVisible(true);
                            }
                            isUserPreset = false;
                            break;
                        } else {
                            preset_text.setText(R.string.user);
                            EQService.presetName = getString(R.string.user);
                            if (equalizerService != null) {
                                equalizerService.setNotificationVisible(true);
                            }
                            isUserPreset = true;
                        }
                    }

                    // A volume of zero or less takes the else branch, so the knob sits at
                    // startDegree and setEnabled(true) is not called for it here.
                    float volume = equalizerService.getVolume();

                    if (volume > 0.0f) {
                        // The knob angle is startDegree plus the level's share of sweepDegree.
                        // volume is a float, so the fraction survives the division. With a maxVolume
                        // of 10, a level of 4 lands at startDegree + 0.4 × sweepDegree.
                        volumeRotatView.setDegree(volumeRotatView.startDegree +
                                (volume / EQService.maxVolume) * volumeRotatView.sweepDegree);
                        volumeRotatView.invalidate();
                        volumeArc.setDegree(volumeRotatView.startDegree +
                                (volume / EQService.maxVolume) * volumeRotatView.sweepDegree);
                        volumeRotatView.setEnabled(true);
                    } else {
                        volumeRotatView.setDegree(volumeRotatView.startDegree);
                        volumeRotatView.invalidate();
                        volumeArc.setDegree(volumeRotatView.startDegree);
                    }
                    // Shown as a whole number; 4.0 displays as "4".
                    volumeText.setText("" + (int) volume);
                    lastVolume = volume;
                    float bass = equalizerService.getBassBoostStrength();
                    // Same mapping for bass, scaled by maxBassBoostStrength. With a
                    // maxBassBoostStrength of 1000, a strength of 250 puts the knob a quarter of
                    // the way along its sweep.
                    bassRotatView.setDegree(bassRotatView.startDegree +
                            (bass / EQService.maxBassBoostStrength) *
                                    bassRotatView.sweepDegree);
                    // The arc gets the same angle as the knob so both draw the same fill.
                    bassArc.setDegree(bassRotatView.startDegree +
                            (bass / EQService.maxBassBoostStrength) *
                                    bassRotatView.sweepDegree);
                    // The cast applies to bass alone, so this is integer division. With a
                    // maxBassBoostStrength of 1000, a strength of 999 gives 0 and only 1000 gives
                    // 12. The bass knob listener compares this value with its own 0..12 step to
                    // decide when to buzz.
                    lastBassStep = (int) bass / EQService.maxBassBoostStrength * 12;
                    float virtualizer = equalizerService.getVirtualizerStrength();
                    // Same mapping for the virtualizer, scaled by maxVirtualizerStrength.
                    virtualizerRotatView.setDegree(virtualizerRotatView.startDegree +
                            (virtualizer / EQService.maxVirtualizerStrength) *
                                    virtualizerRotatView.sweepDegree);
                    virtualizerArc.setDegree(virtualizerRotatView.startDegree +
                            (virtualizer / EQService.maxVirtualizerStrength) *
                                    virtualizerRotatView.sweepDegree);
                    // Same integer division as for bass. With a maxVirtualizerStrength of 1000,
                    // only a full strength gives 12; anything lower gives 0.
                    lastVirtualizerStep = (int) virtualizer / EQService.maxVirtualizerStrength * 12;
                    // Off state: the bars, preset text and both effect knobs are disabled and the
                    // labels grey; the on branch re-enables the knobs and preset text and restores
                    // the light colours.
                    if (!equalizerService.isEnabled()) {
                        eq_bar1.setEnabled(false);
                        eq_bar2.setEnabled(false);
                        eq_bar3.setEnabled(false);
                        eq_bar4.setEnabled(false);
                        eq_bar5.setEnabled(false);
                        preset_text.setEnabled(false);
                        onOffBtn.setImageResource(R.drawable.ef);
                        virtualizerRotatView.setEnabled(false);
                        bassRotatView.setEnabled(false);
                        reverb_text.setEnabled(false);
                        reverb_text.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar1_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar2_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar3_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar4_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar5_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        preset_text.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        bassArc.setImageResource(R.drawable.pbb_off);
                        virtualizerArc.setImageResource(R.drawable.pbb_off);
                    } else {
                        preset_text.setEnabled(true);
                        onOffBtn.setImageResource(R.drawable.eo);
                        virtualizerRotatView.setEnabled(true);
                        bassRotatView.setEnabled(true);
                        reverb_text.setEnabled(true);
                        reverb_text.setTextColor(Color.rgb(0xd1, 0xd1, 0xd1));
                        preset_text.setTextColor(Color.rgb(0xd1, 0xd1, 0xd1));
                        eq_bar1_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar2_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar3_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar4_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar5_bottom.setTextColor(Color.rgb(255, 255, 255));
                        bassArc.setImageResource(R.drawable.pbb_on);
                        virtualizerArc.setImageResource(R.drawable.pbb_on);
                    }
                    // playBtn is GONE only while music is playing (set in onResume and by the
                    // receiver), so the full-screen and more buttons are shown with the scale-in
                    // animation.
                    if (playBtn.getVisibility() == View.GONE) {
                        fullView.setVisibility(View.VISIBLE);
                        controlsVisible = true;
                        Animation scaleAnimation = AnimationUtils.loadAnimation(EQActivity.this, R.anim.full_btn_show);
                        fullView.startAnimation(scaleAnimation);
                        moreVisualButton.setVisibility(View.VISIBLE);
                        moreVisualButton.startAnimation(scaleAnimation);
                    }
                    // Cancelling first leaves at most one pending hide message, so the 3 s timer
                    // restarts instead of stacking.
                    cancelScheduledHide();
                    scheduleHide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on the bar and knob listeners write to the service.
                serviceReady = true;
                setupVisualizerPanel();
            } else {
                // Shown when asInterface returned null; serviceReady stays false and the
                // visualizer panel is not built.
                Toast.makeText(EQActivity.this, "Connect to the service Erro, please try to restart the app.", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Later calls see null and skip their writes; serviceReady is left as it was.
            equalizerService = null;
        }
    };

    /**
     * Handles three custom actions on the main thread: the stop action closes the screen,
     * sound_state_change swaps the play button and overlay buttons according to whether music is
     * playing, and updateui restyles the controls from the service's enabled state.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Each branch compares the action string exactly; any other action is ignored.
            if (intent.getAction().equals("musicplayer.bassbooster.equalizer.et_te"))
            {
                Toast.makeText(EQActivity.this, getString(R.string.toast_eq_stop), Toast.LENGTH_SHORT).show();
                // Closes the activity with a toast; onDestroy then unregisters this receiver and
                // unbinds.
                finish();
            } else if (intent.getAction().equals("musicplayer.bassbooster.equalizer.sound_state_change")) {
                // playBtn is null until initViews has run, so an early broadcast is ignored.
                if (playBtn != null) {
                    if (audioManager.isMusicActive()) {
                        playBtn.setVisibility(View.GONE);
                        fullView.setVisibility(View.VISIBLE);
                        controlsVisible = true;
                        Animation scaleAnimation = AnimationUtils.loadAnimation(EQActivity.this, R.anim.full_btn_show);
                        fullView.startAnimation(scaleAnimation);
                        moreVisualButton.setVisibility(View.VISIBLE);
                        moreVisualButton.startAnimation(scaleAnimation);
                        cancelScheduledHide();
                        scheduleHide();
                    } else {
                        playBtn.setVisibility(View.VISIBLE);
                    }
                }
            } else if (intent.getAction().equals("musicplayer.bassbooster.equalizer.updateui"))
            {
                // Without a bound service there is no state to read, so the broadcast is dropped.
                if (equalizerService == null) return;
                try {
                    if (!equalizerService.isEnabled()) {
                        eq_bar1.setEnabled(false);
                        eq_bar2.setEnabled(false);
                        eq_bar3.setEnabled(false);
                        eq_bar4.setEnabled(false);
                        eq_bar5.setEnabled(false);
                        preset_text.setEnabled(false);
                        preset_text.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        reverb_text.setEnabled(false);
                        reverb_text.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        onOffBtn.setImageResource(R.drawable.ef);
                        virtualizerRotatView.setEnabled(false);
                        bassRotatView.setEnabled(false);
                        bassArc.setImageResource(R.drawable.pbb_off);
                        virtualizerArc.setImageResource(R.drawable.pbb_off);
                        eq_bar1_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar2_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar3_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar4_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                        eq_bar5_bottom.setTextColor(Color.rgb(0x52, 0x52, 0x52));
                    } else {
                        eq_bar1.setEnabled(true);
                        eq_bar2.setEnabled(true);
                        eq_bar3.setEnabled(true);
                        eq_bar4.setEnabled(true);
                        eq_bar5.setEnabled(true);
                        preset_text.setEnabled(true);
                        preset_text.setTextColor(Color.rgb(0xd1, 0xd1, 0xd1));
                        reverb_text.setEnabled(true);
                        reverb_text.setTextColor(Color.rgb(0xd1, 0xd1, 0xd1));
                        eq_bar1_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar2_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar3_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar4_bottom.setTextColor(Color.rgb(255, 255, 255));
                        eq_bar5_bottom.setTextColor(Color.rgb(255, 255, 255));
                        onOffBtn.setImageResource(R.drawable.eo);
                        virtualizerRotatView.setEnabled(true);
                        bassRotatView.setEnabled(true);
                        virtualizerArc.setImageResource(R.drawable.pbb_on);
                        bassArc.setImageResource(R.drawable.pbb_on);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Asks for RECORD_AUDIO on API level 23 and later when it is not yet granted; when it is
     * already granted the click does nothing.
     */
    public View.OnClickListener visualizerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && PermissionCheck.check(EQActivity.this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionRequest.request(EQActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioRequestCode);
            }
        }
    };

    /**
     * Shared by the visualizer layouts and, as a touch interceptor, by the full-screen popup.
     * While buttons are visible it restarts the hide timer and returns false, so the touch still
     * reaches the view's own click handling, such as layout_canvas switching effects. While they
     * are hidden it consumes the touch, so the first tap only brings the buttons back.
     */
    public View.OnTouchListener visualizerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (unfullShown || controlsVisible) {
                cancelScheduledHide();
                scheduleHide();
                return false;
            }
            // Only the initial press reveals buttons; move and up events are consumed without
            // further action.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Both conditions must hold: music must be playing (playBtn GONE) and the buttons
                // must currently be hidden.
                if (playBtn.getVisibility() == View.GONE && fullView.getVisibility() == View.GONE) {
                    fullView.setVisibility(View.VISIBLE);
                    controlsVisible = true;
                    Animation scaleAnimation = AnimationUtils.loadAnimation(EQActivity.this, R.anim.full_btn_show);
                    fullView.startAnimation(scaleAnimation);
                    moreVisualButton.setVisibility(View.VISIBLE);
                    moreVisualButton.startAnimation(scaleAnimation);
                }
                // Inside the full-screen popup a tap brings back the exit button that hideControls
                // removed.
                if (unfullPopup != null && unfullPopup.isShowing()
                        && unfullBtnView.getVisibility() == View.GONE) {
                    unfullBtnView.setVisibility(View.VISIBLE);
                    unfullShown = true;
                    Animation scaleAnimation = AnimationUtils.loadAnimation(EQActivity.this, R.anim.full_btn_show);
                    unfullBtnView.startAnimation(scaleAnimation);
                }
                cancelScheduledHide();
                scheduleHide();
            }
            return true;
        }
    };

    /**
     * Created during construction on the main thread, so messages run there. Message 1 is the 3 s
     * auto-hide posted by scheduleHide.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    // hide the buttons
                    hideControls();
                }
                // The base handleMessage is called whether or not hideControls threw.
                super.handleMessage(msg);
            } catch (Exception e) {
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Also carries the initRun polling. panelLayout and the arrows are assigned only in
     * setupVisualizerPanel, so if a hide message arrives before that, the exception is swallowed.
     */
    public Handler visualizeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case HIDE_PANEL_LATER_MSG:
                        panelLayout.setVisibility(View.GONE);
                        btn_left.setVisibility(View.GONE);
                        btn_right.setVisibility(View.GONE);
                        break;
                    case 7: {
                        panelLayout.setVisibility(View.GONE);
                        btn_left.setVisibility(View.GONE);
                        btn_right.setVisibility(View.GONE);
                        break;
                    }
                }
            } catch (Exception e) {}
        }
    };

    // waits until the flipper is laid out, then binds to the service
    public Runnable initRun = new Runnable() {
        @Override
        public void run() {
            View view = findViewById(R.id.viewFlipper);
            // Polls every 50 ms until the flipper has a non-zero size. removeCallbacks drops any
            // copy still queued, so the bind happens once per successful check.
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                visualizeHandler.removeCallbacks(this);
                // The vibration flag is first read here; onSharedPreferenceChanged keeps it
                // current afterwards.
                vibrationEnabled = sharedPreferences.getBoolean("enable_vibration", true);
                serviceToken = ServiceBinder.bind(EQActivity.this, serviceConnection);
                // A null token means the bind could not be made, and the screen closes instead of
                // waiting forever for onServiceConnected.
                if (serviceToken == null) {
                    finish();
                }
            } else {
                visualizeHandler.postDelayed(this, 50);
            }
        }
    };

    /**
     * The order matters. The helpers and the service start first, the preferences load before the
     * layout choice that depends on them, requestWindowFeature runs before any setContentView, and
     * initViews runs after the content view exists. Then initRun is queued, and it binds to the
     * service once the layout has a size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ExitRateHelper.init(this);
        StartupHelper.init(this);
        ExitRateHelper.loadGifts(this, this);
        // Starts the service only if its static flag says it is not running; the bind later needs
        // the service to exist.
        if (!EQService.serviceRunning) startService(new Intent(EQActivity.this, EQService.class));
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        startEqualizerFirst = sharedPreferences.getBoolean("start_equalizer_first", true);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        startFromNotification = sharedPreferences.getBoolean("start_equalizer_from_notification", true);

        autoStartOnBoot = sharedPreferences.getBoolean("auto_start_on_boot", false);
        reverbEnabled = sharedPreferences.getBoolean("enable_reverb", true);
        colorfulVisualizerEnabled = sharedPreferences.getBoolean("enable_colorful_visualizer", false);

        final String action = getIntent().getAction();

        // requestWindowFeature must come before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Layout choice: the plain EQActivity action follows start_equalizer_from_notification,
        // Volume always gets the volume layout, Bass always gets the bass layout, and any other
        // action follows start_equalizer_first. For example, a Bass launch on a phone gets medly
        // and sets bassLayout; on a tablet it gets tmel.
        if ("musicplayer.bassbooster.equalizer.EQActivity".equals(action))
        {
            if (!startFromNotification) {
                if (ExitRateHelper.isTablet(this)) {
                    setContentView(R.layout.tmal);
                } else {
                    setContentView(R.layout.madly);
                }
            } else {
                if (!ExitRateHelper.isTablet(this)) {
                    setContentView(R.layout.medly);
                } else {
                    setContentView(R.layout.tmel);
                }
                bassLayout = true;
            }
        } else if ("musicplayer.bassbooster.equalizer.EQActivity.Volume".equals(action))
        {
            if (ExitRateHelper.isTablet(this)) {
                setContentView(R.layout.tmal);
            } else {
                setContentView(R.layout.madly);
            }
        } else if ("musicplayer.bassbooster.equalizer.EQActivity.Bass".equals(action))
        {
            if (!ExitRateHelper.isTablet(this)) {
                setContentView(R.layout.medly);
            } else {
                setContentView(R.layout.tmel);
            }
            bassLayout = true;
        } else {
            if (!startEqualizerFirst) {
                if (ExitRateHelper.isTablet(this)) {
                    setContentView(R.layout.tmal);
                } else {
                    setContentView(R.layout.madly);
                }
            } else {
                if (!ExitRateHelper.isTablet(this)) {
                    setContentView(R.layout.medly);
                } else {
                    setContentView(R.layout.tmel);
                }
                bassLayout = true;
            }
        }

        StatusBarHelper.applyTranslucent(this);
        Window window = getWindow();
        // clear the translucent status and navigation flags
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // lay the content out behind the system bars
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window's status and navigation bar
        // colours to be applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Used by the receiver and onResume to ask whether music is currently playing.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Presets must be loaded before the service connects, because onServiceConnected and the
        // bar listeners loop over this list.
        mPresetStore = new PresetStore(this);
        presets = mPresetStore.getPresets();

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("musicplayer.bassbooster.equalizer.et_te");
        iFilter.addAction("musicplayer.bassbooster.equalizer.updateui");
        iFilter.addAction("musicplayer.bassbooster.equalizer.sound_state_change");
        // Broadcasts to this receiver arrive on the main thread. onDestroy unregisters it.
        registerReceiver(stateReceiver, iFilter);

        // initViews finds views by ID, so it must follow setContentView. initRun is posted after
        // it so the flipper lookup finds a view.
        initViews();
        visualizeHandler.post(initRun);
        // A first permission request at start-up uses the silent code, so a denial here brings up
        // no explanation dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && PermissionCheck.check(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequest.request(this, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioSilentRequestCode);
        }
    }

    /**
     * Creates a new intent which can be used to launch the settings for this
     * application.
     *
     * @param context
     *            The context in which to create an intent for the settings.
     * @return An intent to start the settings for this application.
     */
    public final Intent createAppSettingsIntent(Context context) {
        // The data URI has the form package:<this package name>, which points the details screen
        // at this app; FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", getPackageName(), null));
        return i;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 108 is the code used when the permission dialog sends the user to the app settings page;
        // both codes only set flags here.
        if (requestCode == 101) {
            overlayReturned = true;
        }
        switch (requestCode) {

            case 108:
                settingsReturned = true;
                break;
        }
    }

    /**
     * Undoes onCreate: the receiver and preference listener are removed, the flags reset, the
     * service unbound and the visualizer released before the ads and cache helpers are cleared.
     */
    @Override
    public void onDestroy() {

        if (stateReceiver != null) unregisterReceiver(stateReceiver);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        settingsReturned = false;
        overlayReturned = false;
        serviceReady = false;

        // serviceToken is null when the bind failed, and then there is nothing to unbind.
        if (serviceToken != null) ServiceBinder.unbind(serviceToken);

        // Releases the renderer or view but leaves the view fields as they are, since the activity
        // is going away.
        releaseVisualizer();
        AdManager.release();
        ExitRateHelper.clearCache(this);
        super.onDestroy();
    }

    /**
     * The volume keys change the service's volume by one step and return true, so the key event
     * goes no further; other keys take the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            increaseVolume();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            decreaseVolume();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An empty result array, which happens when the request is interrupted, skips the dialog.
     * StartupHelper is called for every request code either way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            // Silent requests get no follow-up here.
            if (recordAudioSilentRequestCode == requestCode) {
            } else if (recordAudioRequestCode == requestCode) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.requestPermission);
                    builder.setMessage(R.string.permission_sum);
                    builder.setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // When shouldShowRationale is true the permission is requested again;
                            // otherwise the app details settings page opens, and its return
                            // arrives in onActivityResult as code 108.
                            if (PermissionRequest.shouldShowRationale(EQActivity.this, Manifest.permission.RECORD_AUDIO)) {
                                PermissionRequest.request(EQActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioSilentRequestCode);
                            } else {
                                startActivityForResult(createAppSettingsIntent(EQActivity.this), 108);
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }
            }
        }
        // Runs after any dialog has been queued, whatever the request code.
        StartupHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The visualizer view, if one exists, is told about the pause so it can follow the activity's
     * lifecycle.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (visualizeView != null) {
            visualizeView.onActivityPause();
        }
    }

    /**
     * Resumes the visualizer and refreshes the play button from the current playback state, since
     * music may have started or stopped while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visualizeView != null) {
            visualizeView.onActivityResume();
        }
        try {
            if (playBtn != null) {
                if (audioManager.isMusicActive()) {
                    playBtn.setVisibility(View.GONE);
                    fullView.setVisibility(View.VISIBLE);
                    moreVisualButton.setVisibility(View.VISIBLE);
                    controlsVisible = true;
                    Animation scaleAnimation = AnimationUtils.loadAnimation(EQActivity.this, R.anim.full_btn_show);
                    fullView.startAnimation(scaleAnimation);
                    moreVisualButton.startAnimation(scaleAnimation);
                    cancelScheduledHide();
                    scheduleHide();
                } else {
                    playBtn.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // nothing is kept across recreation
        super.onSaveInstanceState(outState);
        // Clearing after super drops the saved view state as well, so a recreated screen starts
        // from layout defaults and is refilled from the service.
        outState.clear();
    }

    /**
     * Releases through the controller when there is one and drops it; otherwise it cancels loading
     * and releases the bare view. The view is neither removed from layout_canvas nor set to null
     * here.
     */
    public final void releaseVisualizer() {
        if (visualizerController != null) {
            visualizerController.release();
            visualizerController = null;
        } else if (visualizeView != null) {
            visualizeView.cancelLoading();
            visualizeView.release();
        }
    }

    /**
     * super.onBackPressed is not called; back goes through ExitRateHelper.showRateOrExit instead
     * of finishing directly.
     */
    @Override
    public void onBackPressed() {
        ExitRateHelper.showRateOrExit(EQActivity.this, true);
    }

    /**
     * When showExitInterstitial returns true, the exit waits for the ad's callback, which takes
     * the showLeaving path; otherwise the activity finishes now.
     */
    @Override
    public void onExitConfirmed() {
        if (AdManager.getInstance().showExitInterstitial(this,
                new AdCallback() {
                    @Override
                    public boolean onAdFinished() {
                        finishOrPrompt(true);
                        return false;
                    }
                })) {
            return;
        }
        finishOrPrompt(false);
    }

    /**
     * Called once consent has loaded, as set up in initViews.
     */
    private void loadAdLayout(final LinearLayout linearLayout) {
        AdManager.getInstance().loadBanner(this, linearLayout);
    }

    @Override
    public void onGiftsLoaded(List<GiftItem> items) {

    }

    /**
     * commit writes the choice synchronously, so initViews restores the same panel on the next
     * start (0 means equalizer).
     */
    public final void showEqPanel() {
        lin_eq.setVisibility(View.VISIBLE);
        layout_canvas.setVisibility(View.GONE);

        sharedPreferences.edit().putInt("eq_visualizer", 0).commit();
        btn_eq_change.setImageDrawable(getResources().getDrawable(R.drawable.sspbtn));
    }

    /**
     * Stores 1, which makes initViews open the visualizer panel next time.
     */
    public final void showVisualizerPanel() {
        lin_eq.setVisibility(View.GONE);
        layout_canvas.setVisibility(View.VISIBLE);
        sharedPreferences.edit().putInt("eq_visualizer", 1).commit();
        btn_eq_change.setImageDrawable(getResources().getDrawable(R.drawable.seqbtn));
    }

    /**
     * Moves the flipper to its next child with the right-to-left flip animation.
     */
    public final void flipLayout() {
        AnimationFactory.flipNext(viewFlipper, AnimationFactory.FlipDirection.RIGHT_LEFT);
    }

    private boolean toggleEqPowerAfterAd() {
        toggleEqPower();
        return true;
    }

    /**
     * The panel switches to the equalizer before the power state flips. This method restyles
     * nothing; the updateui branch of the receiver restyles from isEnabled. Without a bound
     * service the call fails and the exception is logged.
     */
    public final void toggleEqPower() {
        try {
            showEqPanel();
            equalizerService.setEnabled(!equalizerService.isEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts as a toggle: closed or never created opens a rebuilt popup below the anchor, open
     * dismisses it. Rebuilding reloads presets and the save entry's visibility.
     */
    public final void showPresetPopup(View parentView) {
        try {
            if ((popupWindow == null) || (!popupWindow.isShowing())) {
                initPresetPopup();
                popupWindow.showAsDropDown(parentView, 0, 0);

            } else
                popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean showPresetPopupAfterAd(View anchor) {
        showPresetPopup(anchor);
        return true;
    }

    /**
     * Stops at EQService.maxVolume, so with a maximum of 10 and a current level of 10 nothing
     * changes. The 1.0f factor forces float division: a level of 3 out of 10 puts the knob at
     * startDegree plus 0.3 of its sweep. Updating lastVolume keeps the knob listener from sending
     * the same level again.
     */
    public final void increaseVolume() {
        try {
            if (equalizerService != null) {
                int volume = equalizerService.getVolume();
                if (volume < EQService.maxVolume) {
                    equalizerService.setVolume(volume + 1);
                    int newVolume = (++volume);
                    volumeRotatView.setDegree(volumeRotatView.startDegree + (1.0f * newVolume / EQService.maxVolume) * volumeRotatView.sweepDegree);
                    volumeRotatView.invalidate();
                    volumeArc.setDegree(volumeRotatView.startDegree + (1.0f * newVolume / EQService.maxVolume) * volumeRotatView.sweepDegree);
                    volumeText.setText("" + newVolume);
                    lastVolume = newVolume;
                }
            }
        } catch (RemoteException e) {}
    }

    /**
     * Drops any pending auto-hide message; callers follow it with scheduleHide to restart the
     * countdown.
     */
    public void cancelScheduledHide() {
        hideHandler.removeMessages(1);
    }

    /**
     * Switches to the effect chosen by ThemeUtils.visualizerIndex. It saves the raw index, tears
     * down the current renderer and view, builds a new view sized by getDesiredSize for the real
     * screen size, inserts it at child 0 so the panel and arrows stay on top, starts a renderer
     * and restarts the 4 s panel hide.
     */
    public final void releaseVisualizerAndReloadLater() {
        if (!visualizerReady) {
            return;
        }
        // The raw index is stored, not the reduced one, and setupVisualizerPanel reduces it the
        // same way on the next connection.
        sharedPreferences.edit().putInt("visualizer_index", ThemeUtils.visualizerIndex).commit();

        visualizerReady = false;
        if (visualizerController != null) {
            visualizerController.release();
            visualizerController = null;
        }
        if (visualizeView != null) {
            layout_canvas.removeView((View) visualizeView);
            visualizeView.release();
            visualizeView = null;
        }
        // Java's % keeps the sign, so negative indexes are shifted up: -1 % 5 is -1, plus 5 gives
        // 4, which is type 2; an index of 7 gives 2, which is type 0.
        int actualIndex = ThemeUtils.visualizerIndex % visualizeAnimationTypes.length;
        actualIndex = actualIndex < 0 ? actualIndex + visualizeAnimationTypes.length : actualIndex;
        actualIndex = actualIndex >= visualizeAnimationTypes.length || actualIndex < 0 ? 0 : actualIndex;
        int visualizeType = visualizeAnimationTypes[actualIndex];
        // Type 7 selects the simple visualizer and any other type the OpenGL one; none of the
        // values set by initVisualizerTypes is 7.
        visualizeView = (visualizeType == 7)
                ? new SimpleVisualizerJni(this)
                : new OpenGLVisualizerJni(this, true, visualizeType);
        Point point = visualizeView.getDesiredSize(ThemeUtils.realWidth, ThemeUtils.realHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(point.x, point.y);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((View) visualizeView).setLayoutParams(layoutParams);
        layout_canvas.addView((View) visualizeView, 0);
        visualizerController = new VisualizerRenderer(getApplication(), visualizeView, audioSessionId);
        visualizerController.start();
        visualizerReady = true;
        // The panel shows after each switch and hides again 4 s later.
        visualizeHandler.removeMessages(HIDE_PANEL_LATER_MSG);
        visualizeHandler.sendEmptyMessageDelayed(HIDE_PANEL_LATER_MSG, 4000);
    }

    /**
     * Opening fails when no app handles the music player action; the exception is caught and a
     * toast shown instead.
     */
    public final void openMusicPlayer() {
        try {
            startActivity(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
        } catch (Exception e) {
            Toast.makeText(this, R.string.can_not_open_musicplayer, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirror of increaseVolume: stops at 0, so a level of 0 stays 0; from 4 with a maximum of 10
     * the knob moves to 0.3 of its sweep and the text shows 3.
     */
    public final void decreaseVolume() {
        try {
            if (equalizerService != null) {
                int volume = equalizerService.getVolume();
                if (volume > 0) {
                    equalizerService.setVolume(volume - 1);
                    int newVolume = (--volume);
                    volumeRotatView.setDegree(volumeRotatView.startDegree + (1.0f * newVolume / EQService.maxVolume) * volumeRotatView.sweepDegree);
                    volumeRotatView.invalidate();
                    volumeArc.setDegree(volumeRotatView.startDegree + (1.0f * newVolume / EQService.maxVolume) * volumeRotatView.sweepDegree);
                    volumeText.setText("" + newVolume);
                    lastVolume = newVolume;
                }
            }
        } catch (RemoteException e) {}
    }

    /**
     * true shows the leaving screen through ExitRateHelper instead of finishing; false finishes at
     * once.
     */
    public final void finishOrPrompt(boolean showFirst) {
        if (showFirst) {
            ExitRateHelper.showLeaving(this);
            return;
        }
        finish();
    }

    /**
     * Views are matched by identity. For the ad-gated buttons (equalizer, back, power, preset), a
     * true result from showInterstitial means the action runs later from the ad callback; false
     * means it runs now. settingsBtn, fullBtn and reverb_text have empty branches.
     */
    @Override
    public void onClick(View v) {
        if (v == builder_cancel || v == builder_cancel2) {
            builder.cancel();
        } else if (v == eqButton) {
            if (AdManager.getInstance().showInterstitial(this, new AdCallback() {
                @Override
                public boolean onAdFinished() {
                    return flipLayoutForEqButton();
                }
            })) {
                return;
            }
            flipLayout();
        } else if (v == settingsBtn || v == fullBtn) {
        } else if (v == closeBtn) {
            onBackPressed();
        } else if (v == fullView) {
            // Full-screen mode needs RECORD_AUDIO; without it the permission is requested and
            // nothing else happens.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && PermissionCheck.check(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionRequest.request(EQActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioRequestCode);
            } else {
                StatusBarHelper.enterFullScreen(this);
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Black bars replace the transparent ones set in onCreate while the full-screen
                // popup is open.
                window.setStatusBarColor(Color.BLACK);
                window.setNavigationBarColor(Color.BLACK);
                // A new popup is built on each tap and shown centred over the window, using
                // closeBtn only for its window token.
                initUnfullPopup();
                unfullPopup.showAtLocation(closeBtn, Gravity.CENTER, 0, 0);
            }
        } else if (v == moreVisualButton) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && PermissionCheck.check(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionRequest.request(EQActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioRequestCode);
            }
        } else if (v == unfullBtnView) {
            unfullPopup.dismiss();
        } else if (v == backView) {
            if (AdManager.getInstance().showInterstitial(this, new AdCallback() {
                @Override
                public boolean onAdFinished() {
                    return flipLayoutForBack();
                }
            })) {
                return;
            }
            flipLayout();
        } else if (v == onOffBtn) {
            if (AdManager.getInstance().showInterstitial(this, new AdCallback() {
                @Override
                public boolean onAdFinished() {
                    return toggleEqPowerAfterAd();
                }
            })) {
                return;
            }
            toggleEqPower();
        } else if (v == preset_text) {
            if (AdManager.getInstance().showInterstitial(this, new AdCallback() {
                @Override
                public boolean onAdFinished() {
                    // v is the clicked view, which becomes the dropdown's anchor once the ad
                    // finishes.
                    return showPresetPopupAfterAd(v);
                }
            })) return;
            showPresetPopup(v);
        } else if (v == reverb_text) {
        } else if (v == playBtn) {
            openMusicPlayer();
        } else if (v == btn_back) {
            finish();
        } else if (v == btn_more) {
            if (btn_more != null) {
                onPrepareOptionsMenu(null);
            }
            // Message 7 hides the panel at once, and the pending delayed hide is removed so it
            // does not fire a second time.
            visualizeHandler.removeMessages(HIDE_PANEL_LATER_MSG);
            visualizeHandler.sendEmptyMessage(7);
        } else if (v == layout_canvas) {
            // Tapping the canvas or the right arrow moves to the next effect, and the left arrow
            // moves to the previous one. visualizerIndex has no bounds and wraps through the
            // five-entry table when used.
            ThemeUtils.visualizerIndex++;
            releaseVisualizerAndReloadLater();
        } else if (v == btn_left) {
            ThemeUtils.visualizerIndex--;
            releaseVisualizerAndReloadLater();
        } else if (v == btn_right) {
            ThemeUtils.visualizerIndex++;
            releaseVisualizerAndReloadLater();
        }
    }

    /**
     * One auto-hide message, 3 s from now; callers cancel first so only the latest one stays
     * pending.
     */
    public void scheduleHide() {
        hideHandler.sendEmptyMessageDelayed(1, 3000);
    }

    private boolean flipLayoutForEqButton() {
        flipLayout();
        return true;
    }

    private boolean flipLayoutForBack() {
        flipLayout();
        return true;
    }

    /**
     * Each part hides only if it is currently shown, so repeated hide messages do no harm. The
     * scale-out animation is started on views that are then set to GONE.
     */
    public final void hideControls() {
        if (fullView.getVisibility() == View.VISIBLE) {
            Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.full_btn_dismis);
            fullView.startAnimation(scaleAnimation);
            fullView.setVisibility(View.GONE);
            moreVisualButton.setVisibility(View.GONE);
            moreVisualButton.startAnimation(scaleAnimation);
            controlsVisible = false;
        }
        if (unfullPopup != null && unfullPopup.isShowing() && unfullBtnView.getVisibility() == View.VISIBLE) {
            Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.full_btn_dismis);
            unfullBtnView.startAnimation(scaleAnimation);
            unfullBtnView.setVisibility(View.GONE);
            unfullShown = false;
        }
    }

    /**
     * Values are read from the field, which is the preferences object this listener was registered
     * on. Keys not listed here are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("enable_vibration".equals(key)) {
            vibrationEnabled = this.sharedPreferences.getBoolean("enable_vibration", true);
        } else if ("start_equalizer_from_notification".equals(key)) {
            startFromNotification = this.sharedPreferences.getBoolean("start_equalizer_from_notification", true);
        } else if ("start_equalizer_first".equals(key)) {
            startEqualizerFirst = this.sharedPreferences.getBoolean("start_equalizer_first", true);
        } else if ("auto_start_on_boot".equals(key)) {
            autoStartOnBoot = this.sharedPreferences.getBoolean("auto_start_on_boot", false);
        } else if ("enable_reverb".equals(key)) {
            reverbEnabled = this.sharedPreferences.getBoolean("enable_reverb", false);
        } else if ("enable_colorful_visualizer".equals(key)) {
            colorfulVisualizerEnabled = this.sharedPreferences.getBoolean("enable_colorful_visualizer", false);
        }
    }

    /**
     * Builds a new dropdown on each call. It reloads presets and wires the save entry, item
     * selection and the long-press rename/delete dialog; the popup is as wide as preset_text so it
     * lines up beneath it.
     */
    public final void initPresetPopup() {
        popupWindow = null;
        presets = mPresetStore.getPresets();
        View contentView = getLayoutInflater().inflate(R.layout.plslayout, null);
        preset_list = contentView.findViewById(R.id.preset_list);
        save_user_text = contentView.findViewById(R.id.save_user);
        save_user_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The dropdown closes first so the dialog is not covered by it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final Dialog dialog = new Dialog(EQActivity.this);
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(R.style.mystyle);
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                // The dialog is 65% of the display width; on a 1080-pixel-wide display that is 702
                // pixels.
                p.width = (int) (d.getWidth() * 0.65);
                window.setAttributes(p);
                final View view = LayoutInflater.from(EQActivity.this).inflate(R.layout.presave,
                        null);
                window.setContentView(view);
                final EditText edit = view.findViewById(R.id.rename_etv);
                edit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is forced open so the name can be typed without another tap.
                inputManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0)
                    {
                        // savePreset dismisses the dialog only on success or after a confirmed
                        // replace.
                        savePreset(edit, dialog);
                    }
                });
                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0)
                    {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager.isActive())
                        {
                            inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        // A preset that already matches the bands cannot be saved again from here, so the entry is
        // hidden.
        if (isUserPreset) {
            save_user_text.setVisibility(View.VISIBLE);
        } else {
            save_user_text.setVisibility(View.GONE);
        }
        PresetAdapter presetAdapter = new PresetAdapter(this, presets);
        preset_list.setAdapter(presetAdapter);
        preset_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> parent, View view,
                    int position, long id) {

                // The position indexes presets as loaded at the top of this method.
                selectPreset(position);
            }
        });
        preset_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View itemView,
                                           final int position, long arg3)
            {
                if (vibrationEnabled) {
                    // Pattern {0, 30} with repeat -1 vibrates once for 30 ms with no delay.
                    vibrator.vibrate(new long[]{0, 30}, -1);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final Dialog dialog = new Dialog(EQActivity.this);
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = (int) (d.getWidth() * 0.65);
                window.setAttributes(p);
                window.setWindowAnimations(R.style.mystyle);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final View view = LayoutInflater.from(EQActivity.this).inflate(R.layout.preseted, null);
                window.setContentView(view);
                final EditText edit = view.findViewById(R.id.rename_etv);
                // The field starts with the current name so it can be edited in place.
                edit.setText(presets.get(position).getName());
                edit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View deleteView) {
                        // presets is not reloaded here, so the list catches up the next time the
                        // popup is built.
                        mPresetStore.deletePreset(presets.get(position));
                        // If the deleted preset was the one shown, the display and the service's
                        // name fall back to "user".
                        if (preset_text.getText().equals(presets.get(position).getName())) {
                            preset_text.setText(R.string.user);
                            EQService.presetName = getString(R.string.user);
                            if (equalizerService != null) {
                                try {
                                    equalizerService.setNotificationVisible(true);
                                } catch (RemoteException e) {
                                }
                            }
                            isUserPreset = true;
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager.isActive()) {
                            inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                        }
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // An empty name only shows a hint toast and leaves the dialog open.
                        if (!edit.getText().toString().equals("")) {

                            try {

                                // The on-screen name changes only when the renamed preset is the
                                // one shown.
                                if (preset_text.getText().equals(presets.get(position).getName())) {
                                    preset_text.setText(edit.getText().toString());
                                    EQService.presetName = edit.getText().toString();
                                    if (equalizerService != null) {
                                        equalizerService.setNotificationVisible(true);
                                    }
                                    isUserPreset = false;
                                }
                                mPresetStore.updatePreset(presets.get(position), edit.getText().toString());
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputManager.isActive()) {
                                    inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                                }
                                dialog.dismiss();
                            } catch (Exception e) {
                                // a preset with this name already exists
                                if (String.valueOf(e.getMessage()).startsWith("UNIQUE"))
                                    Toast.makeText(EQActivity.this, getString(R.string.toast_isHavePreset), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(EQActivity.this, getString(R.string.enter_preset_name_hint), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return false;
            }
        });
        // With outside touches enabled and a background drawable set, a touch outside closes the
        // popup; focusable lets it receive keys such as back.
        popupWindow = new PopupWindow(
                contentView, preset_text.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
    }

    /**
     * Shows the name first, then moves each bar. Each bar whose progress changes runs its
     * listener, which writes that band to the service (once serviceReady is set) and re-runs the
     * name match, so preset_text ends with the first stored preset whose bands equal the final
     * levels.
     */
    public final void selectPreset(int position) {
        preset_text.setText(presets.get(position).getName());
        EQService.presetName = presets.get(position).getName();
        isUserPreset = false;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        try {
            if (equalizerService != null) {
                equalizerService.setNotificationVisible(true);
            }
            SeekBar[] equalizerBars = {eq_bar1, eq_bar2, eq_bar3, eq_bar4, eq_bar5};
            // Band levels are offset by 15 into bar progress, so a stored -3 becomes progress 12.
            equalizerBars[0].setProgress(presets.get(position).getBand1() + 15);
            equalizerBars[1].setProgress(presets.get(position).getBand2() + 15);
            equalizerBars[2].setProgress(presets.get(position).getBand3() + 15);
            equalizerBars[3].setProgress(presets.get(position).getBand4() + 15);
            equalizerBars[4].setProgress(presets.get(position).getBand5() + 15);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a preset from the name and the five bottom labels, for example "-3" parses to -3. On
     * success it reloads the list, makes it the shown preset and closes the dialog; if addPreset
     * throws, a replace dialog opens instead. An empty name only shows a hint.
     */
    public final void savePreset(final EditText edit, final Dialog builder) {
        if (!edit.getText().toString().equals("")) {
            Preset preset = new Preset();
            preset.setName(edit.getText().toString());
            preset.setBand1(Integer.parseInt(eq_bar1_bottom.getText().toString()));
            preset.setBand2(Integer.parseInt(eq_bar2_bottom.getText().toString()));
            preset.setBand3(Integer.parseInt(eq_bar3_bottom.getText().toString()));
            preset.setBand4(Integer.parseInt(eq_bar4_bottom.getText().toString()));
            preset.setBand5(Integer.parseInt(eq_bar5_bottom.getText().toString()));

            try {

                mPresetStore.addPreset(preset);
                // The list is reloaded so the new entry's position is valid the next time the
                // popup is built.
                presets = mPresetStore.getPresets();
                preset_text.setText(edit.getText().toString());
                EQService.presetName = edit.getText().toString();
                if (equalizerService != null) {
                    equalizerService.setNotificationVisible(true);
                }
                isUserPreset = false;
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                }
                builder.dismiss();
            } catch (Exception e) {
                // the name is taken: ask whether to replace the stored preset
                final Dialog replaceDialog = new Dialog(this);
                replaceDialog.show();
                replaceDialog.setCanceledOnTouchOutside(false);
                Window window = replaceDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final View view = LayoutInflater.from(this).inflate(R.layout.rpset, null);
                window.setContentView(view);
                final View replaceView = view.findViewById(R.id.replace);
                replaceView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The replacement is built from the labels as they are when Replace is
                        // tapped, not when Save was tapped.
                        Preset replacement = new Preset();
                        replacement.setName(edit.getText().toString());
                        replacement.setBand1(Integer.parseInt(eq_bar1_bottom.getText().toString()));
                        replacement.setBand2(Integer.parseInt(eq_bar2_bottom.getText().toString()));
                        replacement.setBand3(Integer.parseInt(eq_bar3_bottom.getText().toString()));
                        replacement.setBand4(Integer.parseInt(eq_bar4_bottom.getText().toString()));
                        replacement.setBand5(Integer.parseInt(eq_bar5_bottom.getText().toString()));
                        // updatePreset is given the name the user typed, along with the new band
                        // values.
                        mPresetStore.updatePreset(replacement, edit.getText().toString());
                        presets = mPresetStore.getPresets();
                        preset_text.setText(edit.getText().toString());
                        EQService.presetName = edit.getText().toString();
                        try {
                            if (equalizerService != null) {
                                equalizerService.setNotificationVisible(true);
                            }
                        } catch (RemoteException ex) {
                        }
                        isUserPreset = false;
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager.isActive()) {
                            inputManager.hideSoftInputFromWindow(replaceView.getWindowToken(), 0);
                        }
                        replaceDialog.dismiss();
                        // Both dialogs close: the confirmation and the name dialog passed in as
                        // builder.
                        builder.dismiss();
                    }
                });
                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Cancel closes only the confirmation, so the name can be changed and
                        // saved again.
                        replaceDialog.cancel();
                    }
                });
            }
        } else {
            Toast.makeText(this, getString(R.string.enter_preset_name_hint), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the full-screen popup around a VisualizerView that shares visualizeAnimationTypes.
     * Its exit button starts visible and is hidden 3 s later by the shared timer, and touches go
     * through visualizerTouchListener so a tap brings the exit button back.
     */
    public final void initUnfullPopup() {
        unfullPopup = null;
        View contentView = getLayoutInflater().inflate(R.layout.popvis, null);
        final VisualizerView visualizerView = contentView.findViewById(R.id.visualizerView);
        visualizerView.visualizerModes = visualizeAnimationTypes;
        unfullBtnView = contentView.findViewById(R.id.unfull);
        unfullBtnView.setOnClickListener(this);
        unfullBtnView.setVisibility(View.VISIBLE);

        // Set before the popup opens so the first touch inside it only restarts the hide timer.
        unfullShown = true;

        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.full_btn_show);
        unfullBtnView.startAnimation(scaleAnimation);
        cancelScheduledHide();
        scheduleHide();

        unfullPopup = new PopupWindow(
                contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        unfullPopup.setOutsideTouchable(true);
        unfullPopup.setBackgroundDrawable(new BitmapDrawable());
        unfullPopup.setFocusable(true);
        // The interceptor sees every touch on the popup; returning false lets the popup's normal
        // handling continue.
        unfullPopup.setTouchInterceptor(visualizerTouchListener);

        // Dismissing the popup clears unfullShown, so touches can show the main buttons again, and
        // stops its visualizer.
        unfullPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unfullShown = false;
                visualizerView.handler.removeCallbacksAndMessages(null);
                if (visualizerView.renderer != null) visualizerView.renderer.release();
            }
        });
    }

    /**
     * Looks up every view, restores the last chosen panel, and wires the buttons, knobs and bars.
     * The knob and bar listeners write to the service only when it is bound, and the bars also
     * only after serviceReady is set.
     */
    public void initViews() {
        ImageView img = findViewById(R.id.go_to_ad);
        img.setVisibility(View.VISIBLE);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gift page for the given package name through ExitRateHelper.
                ExitRateHelper.openGiftPage(EQActivity.this, "musicplayer.bassbooster.equalizer.pro");
            }
        });
        layout_canvas = findViewById(R.id.contentLayout);
        // layout_canvas gets this touch listener here and a click listener later in
        // setupVisualizerPanel; the touch listener decides whether a tap goes through to the
        // click.
        layout_canvas.setOnTouchListener(visualizerTouchListener);
        findViewById(R.id.visualizer_layout).setOnTouchListener(visualizerTouchListener);

        lin_eq = findViewById(R.id.ll_eq_layout);

        btn_eq_change = findViewById(R.id.eq_visualizer_btn);
        // 0, the default, opens the equalizer panel; any other stored value opens the visualizer.
        if (sharedPreferences.getInt("eq_visualizer", 0) == 0) {
            showEqPanel();
        } else {
            showVisualizerPanel();
        }
        btn_eq_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: visualizer-only switches to the equalizer, equalizer-only switches
                // to the visualizer, and any other combination falls back to the equalizer. In
                // each case a shown interstitial defers the switch to its callback.
                if (lin_eq.getVisibility() == View.GONE && layout_canvas.getVisibility() == View.VISIBLE) {
                    if (AdManager.getInstance().showInterstitial(EQActivity.this,
                            new AdCallback() {
                                @Override
                                public boolean onAdFinished() {
                                    showEqPanel();
                                    return true;
                                }
                            })) {
                        return;
                    }
                } else if (lin_eq.getVisibility() == View.VISIBLE && layout_canvas.getVisibility() == View.GONE) {
                    // Note the negation: when no ad is shown the switch happens here, and the
                    // return then skips the showEqPanel call at the end.
                    if (!AdManager.getInstance().showInterstitial(EQActivity.this,
                            new AdCallback() {
                                @Override
                                public boolean onAdFinished() {
                                    showVisualizerPanel();
                                    return true;
                                }
                            })) {
                        showVisualizerPanel();
                    }
                    return;
                } else {
                    if (AdManager.getInstance().showInterstitial(EQActivity.this,
                            new AdCallback() {
                                @Override
                                public boolean onAdFinished() {
                                    showEqPanel();
                                    return true;
                                }
                            })) {
                        return;
                    }
                }
                showEqPanel();
            }
        });
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        viewFlipper = findViewById(R.id.viewFlipper);

        playBtn = findViewById(R.id.play);
        playBtn.setOnClickListener(this);
        eqButton = findViewById(R.id.eq_btn);
        eqButton.setOnClickListener(this);
        reverb_text = findViewById(R.id.reverb);
        reverb_text.setOnClickListener(this);
        settingsBtn = findViewById(R.id.settings_btn);
        settingsBtn.setOnClickListener(this);
        fullBtn = findViewById(R.id.full_btn);
        fullBtn.setOnClickListener(this);
        fullView = findViewById(R.id.full);
        fullView.setOnClickListener(this);
        moreVisualButton = findViewById(R.id.moreVisualBtn);
        moreVisualButton.setOnClickListener(this);
        // The visualizer area only asks for RECORD_AUDIO on API level 23 and later; once granted,
        // its clicks do nothing.
        findViewById(R.id.visualizer_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && PermissionCheck.check(EQActivity.this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequest.request(EQActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioRequestCode);
                }
            }
        });

        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        closeBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // a long press stops the equalizer service
                startService(new Intent(EQActivity.this, EQService.class).setAction("musicplayer.bassbooster.equalizer.colse"));
                // A 30 ms pulse confirms the stop before the screen closes.
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{0, 30}, -1);
                }
                finish();
                Toast.makeText(EQActivity.this, getString(R.string.toast_eq_stop), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        backView = findViewById(R.id.back_btn);
        backView.setOnClickListener(this);

        preset_text = findViewById(R.id.preset_tv);
        preset_text.setOnClickListener(this);

        volumeText = findViewById(R.id.volume_tv);
        onOffBtn = findViewById(R.id.eq_off_on_btn);
        onOffBtn.setOnClickListener(this);

        bassRotatView = findViewById(R.id.bassRotatView);
        bassRotatView.setArc(45);
        // The knob moves continuously, and every move writes a new strength.
        bassRotatView.setOnChangeListener(new RotatView.OnChangeListener() {
            @Override
            public void onChange(float degree) {
                try {
                    if (equalizerService != null) {
                        // The bass knob is split into 12 steps for haptics. A getFraction of
                        // 0.5 gives step 6, and the phone buzzes when the step changes.
                        int step = (int) (bassRotatView.getFraction() * 12);
                        if (lastBassStep != step) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                            lastBassStep = step;
                        }

                        // The strength sent is getFraction scaled by maxBassBoostStrength and is
                        // written on every move. The extra buzz fires whenever the whole angle is a
                        // multiple of 22 degrees.
                        equalizerService.setBassBoostStrength((int) (bassRotatView.getFraction() * EQService.maxBassBoostStrength));
                        // The arc copies the knob's current angle so the fill matches it.
                        bassArc.setDegree(bassRotatView.getDegree());
                        if ((int) bassRotatView.getDegree() % 22 == 0) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        volumeRotatView = findViewById(R.id.myRotatView);
        volumeRotatView.setArc(32);
        // Every move redraws the knob and arc; the service and text change only when the whole
        // level changes.
        volumeRotatView.setOnChangeListener(new RotatView.OnChangeListener() {
            @Override
            public void onChange(float degree) {
                try {
                    if (equalizerService != null) {
                        // The level is written only when its whole value changes, but the arc
                        // follows every move. With a maxVolume of 10, a getFraction of 0.47 and
                        // one of 0.49 both give 4.
                        int level = (int) (volumeRotatView.getFraction() * EQService.maxVolume);
                        if (lastVolume != level) {
                            equalizerService.setVolume(level);
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                            volumeText.setText("" + level);
                            lastVolume = level;
                        }
                        // The angle from the callback is applied to both the arc and the knob so
                        // they stay aligned.
                        volumeArc.setDegree(degree);
                        volumeRotatView.setDegree(degree);
                        volumeRotatView.invalidate();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        virtualizerRotatView = findViewById(R.id.virtualizerRotatView);
        virtualizerRotatView.setArc(45);
        // Same flow as the bass knob, for the virtualizer strength.
        virtualizerRotatView.setOnChangeListener(new RotatView.OnChangeListener() {
            @Override
            public void onChange(float degree) {
                try {
                    if (equalizerService != null) {
                        // Same 12-step haptics as the bass knob. The strength sent is scaled by
                        // maxVirtualizerStrength.
                        int step = (int) (virtualizerRotatView.getFraction() * 12);
                        if (lastVirtualizerStep != step) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                            lastVirtualizerStep = step;
                        }

                        equalizerService.setVirtualizerStrength((int) (virtualizerRotatView.getFraction() * EQService.maxVirtualizerStrength));
                        // The arc copies the knob's angle, as it does for bass.
                        virtualizerArc.setDegree(virtualizerRotatView.getDegree());
                        if ((int) virtualizerRotatView.getDegree() % 22 == 0) {
                            if (vibrationEnabled && serviceReady) {
                                vibrator.vibrate(new long[]{0, 15}, -1);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        final LinearLayout layout = findViewById(R.id.ad_layout);
        // The banner is requested only after the consent step calls back.
        ConsentHelper.loadConsent(this, () -> loadAdLayout(layout));
        volumeArc = findViewById(R.id.volume_level);
        volumeArc.setImageResource(R.drawable.pbb_bg);
        volumeBgArc = findViewById(R.id.volume_level_bg);
        volumeBgArc.setImageResource(R.drawable.pbb_bg);
        // The background arcs show a full ring behind the partial foreground arcs.
        volumeBgArc.setDegree(360);

        bassBgArc = findViewById(R.id.bassboot_level_bg);
        bassBgArc.setImageResource(R.drawable.pbb_bg);
        bassBgArc.setDegree(360);

        virtualizerBgArc = findViewById(R.id.virtualizer_level_bg);
        virtualizerBgArc.setImageResource(R.drawable.pbb_bg);
        virtualizerBgArc.setDegree(360);

        bassArc = findViewById(R.id.bassboot_level);
        virtualizerArc = findViewById(R.id.virtualizer_level);

        eq_bar1 = findViewById(R.id.eq_bar1);
        eq_bar2 = findViewById(R.id.eq_bar2);
        eq_bar3 = findViewById(R.id.eq_bar3);
        eq_bar4 = findViewById(R.id.eq_bar4);
        eq_bar5 = findViewById(R.id.eq_bar5);

        bar1Bg = findViewById(R.id.bar1_bg);
        bar2Bg = findViewById(R.id.bar2_bg);
        bar3Bg = findViewById(R.id.bar3_bg);
        bar4Bg = findViewById(R.id.bar4_bg);
        bar5Bg = findViewById(R.id.bar5_bg);
        bar1Layout = findViewById(R.id.bar1_layout);

        eq_bar1_bottom = findViewById(R.id.bar1_bottom_tv);
        eq_bar2_bottom = findViewById(R.id.bar2_bottom_tv);
        eq_bar3_bottom = findViewById(R.id.bar3_bottom_tv);
        eq_bar4_bottom = findViewById(R.id.bar4_bottom_tv);
        eq_bar5_bottom = findViewById(R.id.bar5_bottom_tv);

        eq_bar1_top = findViewById(R.id.bar1_top_tv);
        eq_bar2_top = findViewById(R.id.bar2_top_tv);
        eq_bar3_top = findViewById(R.id.bar3_top_tv);
        eq_bar4_top = findViewById(R.id.bar4_top_tv);
        eq_bar5_top = findViewById(R.id.bar5_top_tv);

        // The arrays are captured by the layout and bar listeners below, so each listener can
        // reach its bar and label by index.
        final SeekBar[] equalizerBars = {eq_bar1, eq_bar2, eq_bar3, eq_bar4, eq_bar5};
        final TextView[] bottomTexts = {eq_bar1_bottom, eq_bar2_bottom, eq_bar3_bottom, eq_bar4_bottom, eq_bar5_bottom};
        // The bars stand upright, so each is made as long as its groove plus its thumb padding, with
        // margins that let it outgrow its narrow column.
        bar1Bg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            for (SeekBar bar : equalizerBars) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
                // For example, a groove height of 400 with 20 pixels of padding on each side gives
                // a width of 440 and margins of -440. The listener runs on every layout pass, and
                // the equality check stops it from asking for a relayout once the size is right.
                int length = bar1Bg.getHeight() + bar.getPaddingLeft() + bar.getPaddingRight();
                if (params.width != length) {
                    params.width = length;
                    params.leftMargin = params.rightMargin = -length;
                    bar.setLayoutParams(params);
                }
            }
        });
        for (int i = 0; i < 5; i++)
        {
            // k is a final copy of i, so each listener keeps its own band index.
            final int k = i;
            equalizerBars[k].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int level,
                                              boolean fromUser) {
                    try {
                        // Writes happen only once the service is bound and the initial fill is
                        // done; before that, only the label changes.
                        if (equalizerService != null && serviceReady) {
                            // bar progress 0..30 maps to band level -15..15
                            equalizerService.setBandLevel(k, level - 15);
                            // Same first-match loop as in onServiceConnected: a match names the
                            // preset, and mismatches before it set "user".
                            for (int i = 0; i < presets.size(); i++) {
                                if (equalizerService.getBandLevel(0) == presets.get(i).getBand1() &&
                                        equalizerService.getBandLevel(1) == presets.get(i).getBand2() &&
                                        equalizerService.getBandLevel(2) == presets.get(i).getBand3() &&
                                        equalizerService.getBandLevel(3) == presets.get(i).getBand4() &&
                                        equalizerService.getBandLevel(4) == presets.get(i).getBand5()) {
                                    preset_text.setText(presets.get(i).getName());
                                    EQService.presetName = presets.get(i).getName();
                                    if (equalizerService != null) {
                                        equalizerService.setNotificationVisible(true);
                                    }
                                    isUserPreset = false;
                                    break;
                                } else {
                                    if (serviceReady) {
                                        preset_text.setText(R.string.user);
                                        EQService.presetName = getString(R.string.user);
                                        if (equalizerService != null) {
                                            equalizerService.setNotificationVisible(true);
                                        }
                                        isUserPreset = true;
                                    }
                                }
                            }
                        }
                        // Always updated, even before the service is ready, which is how the
                        // labels get their first values; progress 12 shows "-3".
                        bottomTexts[k].setText("" + (level - 15));
                        // Once the service is ready, every progress step gives a 15 ms pulse.
                        if (vibrationEnabled && serviceReady) {
                            vibrator.vibrate(new long[]{0, 15}, -1);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Each time the window regains focus, the visualizer panel shows for another 4 s.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (hasFocus)
        {
            visualizeHandler.removeMessages(HIDE_PANEL_LATER_MSG);
            visualizeHandler.sendEmptyMessageDelayed(HIDE_PANEL_LATER_MSG, 4000);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Called from onServiceConnected. Restores the effect index from visualizer_index, keeps it
     * raw in visualizerIndex and reduces it into the table the same way
     * releaseVisualizerAndReloadLater does.
     */
    public final void setupVisualizerPanel() {
        // The native visualizer setup runs before any visualizer view is built, and ThemeUtils is
        // set up before its colours are read below.
        VisualizerNative.init();
        ThemeUtils.init(this);
        ThemeUtils.setDefaultColors();
        layout_canvas = findViewById(R.id.contentLayout);
        layout_canvas.setOnClickListener(this);
        btn_left = findViewById(R.id.leftBtn);
        btn_left.setOnClickListener(this);
        btn_right = findViewById(R.id.rightBtn);
        btn_right.setOnClickListener(this);
        panelLayout = findViewById(R.id.panelLayout);
        ColorDrawable colorDrawable = new ColorDrawable(ThemeUtils.colorBaseDerived);
        // An alpha of 127 out of 255 gives the panel background about half opacity.
        colorDrawable.setAlpha(127);
        panelLayout.setBackgroundDrawable(colorDrawable);
        BgColorStateList background = new BgColorStateList(ThemeUtils.colorText,
                ThemeUtils.colorTextSelected);
        btn_back = findViewById(R.id.backBtn);
        btn_back.setIcon("_");
        btn_back.setTextColor(background);
        btn_back.setOnClickListener(this);
        btn_more = findViewById(R.id.moreBtn);
        btn_more.setOnClickListener(this);
        btn_more.setIcon("N");
        btn_more.setTextColor(background);
        // Hardware volume keys are routed to the music stream while this screen is shown, though
        // onKeyDown catches them first.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initVisualizerTypes();
        // A stored 12 is kept as 12 in visualizerIndex and reduces to entry 2, which is type 0.
        int storedIndex = sharedPreferences.getInt("visualizer_index", 0);
        ThemeUtils.visualizerIndex = storedIndex;
        int actualIndex = storedIndex % visualizeAnimationTypes.length;
        // an out-of-range index falls back to the first effect
        actualIndex = actualIndex < 0 ? actualIndex + visualizeAnimationTypes.length : actualIndex;
        actualIndex = actualIndex >= visualizeAnimationTypes.length || actualIndex < 0 ? 0 : actualIndex;
        int visualizeType = visualizeAnimationTypes[actualIndex];
        if (visualizeView != null) {
            // A reconnection sets the panel up again: the old visualizer goes first.
            releaseVisualizer();
            layout_canvas.removeView((View) visualizeView);
        }
        visualizeView = (visualizeType == 7) ? new SimpleVisualizerJni(this) :
                new OpenGLVisualizerJni(this, true, visualizeType);
        if (visualizeView != null) {
            visualizeOrientation = visualizeView.requiredOrientation();
            visualizeHiddenRequired = visualizeView.requiresHiddenControls();
            // The result of requiredDataType is not stored.
            visualizeView.requiredDataType();
        } else {
            visualizeOrientation = 0;
            visualizeHiddenRequired = false;
        }
        if (visualizeView != null) layout_canvas.addView((View) visualizeView, 0);

        if (visualizeView != null) {
            // The new view gets its resume call before its renderer starts.
            visualizeResumed = false;
            visualizeView.onActivityResume();
            // The renderer is created with audioSessionId and the new view.
            visualizerController = new VisualizerRenderer(getApplication(), visualizeView, audioSessionId);
            visualizerController.start();
        }
        // After setup the panel shows for 4 s and then hides.
        visualizeHandler.removeMessages(HIDE_PANEL_LATER_MSG);
        visualizeHandler.sendEmptyMessageDelayed(HIDE_PANEL_LATER_MSG, 4000L);
    }

    /**
     * Maps reduced indexes 0 to 4 onto the type values handed to the visualizer constructors;
     * changing an entry changes which effect that index shows.
     */
    public final void initVisualizerTypes() {
        visualizeAnimationTypes[0] = 1;
        visualizeAnimationTypes[1] = 4;
        visualizeAnimationTypes[2] = 0;
        visualizeAnimationTypes[3] = 3;
        visualizeAnimationTypes[4] = 2;
    }
}
