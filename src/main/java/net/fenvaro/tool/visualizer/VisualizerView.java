/*
 * Hosts one audio visualizer at a time inside nextLayout, with overlay controls drawn above it.
 * After inflation it wires the click listeners and shows the mode picked by the shared
 * ThemeUtils.visualizerIndex. Prev and next taps move that index, and switchVisualizer tears down
 * the old renderer and view, builds the new visualizer and starts a VisualizerRenderer on
 * audioSessionId. The Handler's messages 7 and 8 show and hide the controls, and message 8 is
 * requeued 4000 ms ahead after each switch or window-focus gain, so the controls hide themselves.
 * The context menu flips the requested screen orientation.
 */
package net.fenvaro.tool.visualizer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.carlosrafaelgn.fplay.visualizer.OpenGLVisualizerJni;
import br.com.carlosrafaelgn.fplay.visualizer.SimpleVisualizerJni;

import musicplayer.bassbooster.equalizer.R;

import net.fenvaro.tool.visualizer.ui.BgButton;

import unnamed.ThemeUtils;
import unnamed.TextIconDrawable;
import unnamed.ViewUtils;
import unnamed.VisualizerRenderer;
import unnamed.VisualizerEngine;

public class VisualizerView extends RelativeLayout implements View.OnClickListener, View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    public VisualizerEngine visualizer;
    public VisualizerRenderer renderer;
    public RelativeLayout controlLayout;
    public RelativeLayout nextLayout;
    public BgButton menuButton;
    public BgButton closeButton;
    public RelativeLayout overlayLayout;
    public int audioSessionId;
    public Activity activity;
    public ImageView backButton;
    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView fullButton;
    /**
     * Five mode codes, all zero unless assigned from outside. The visualizer index wraps modulo
     * this length, code 7 picks SimpleVisualizerJni, and any other code is passed to
     * OpenGLVisualizerJni as its mode.
     */
    public int[] visualizerModes = new int[5];

    public boolean isInitialized = false;
    public boolean currentFull = false;
    // Message 7 shows the controls, message 8 hides them
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // prevButton and nextButton are toggled along with controlLayout, because they are
            // separate children that are also brought to the front on their own.
            switch (msg.what) {
                case 7: {
                    controlLayout.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(VISIBLE);
                    nextButton.setVisibility(VISIBLE);
                    break;
                }
                case 8: {
                    controlLayout.setVisibility(View.GONE);
                    prevButton.setVisibility(GONE);
                    nextButton.setVisibility(GONE);
                    break;
                }
            }
        }
    };
    /**
     * True while no switch is running. switchVisualizer clears it and a 300 ms runnable sets it
     * again, so calls made in between are dropped.
     */
    public boolean idle = true;
    public CloseListener closeListener;

    public VisualizerView(Context context) {
        super(context);
    }

    public VisualizerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public VisualizerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    /**
     * Inflated from popvis by the activity: takes its children and the activity, listens to the
     * children it handles in onClick and shows the first visualizer.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Casts the context, so inflating this view with a context that is not an Activity throws
        // ClassCastException.
        activity = (Activity) getContext();
        controlLayout = findViewById(R.id.controlLayout);
        nextLayout = findViewById(R.id.nextLayout);
        overlayLayout = findViewById(R.id.overlayLayout);
        menuButton = findViewById(R.id.menuButton);
        closeButton = findViewById(R.id.closeButton);
        backButton = findViewById(R.id.backButton);
        prevButton = findViewById(R.id.prevButton);
        nextButton = findViewById(R.id.nextButton);
        fullButton = findViewById(R.id.fullButton);
        // backButton and fullButton get no listener here, and onClick returns early for any view
        // it does not match.
        for (View v : new View[] { nextLayout, menuButton, closeButton, prevButton, nextButton })
            v.setOnClickListener(this);
        switchVisualizer();
    }

    /**
     * fullButton is null until onFinishInflate has run, so this only records the flag when called
     * earlier. It shares that button's visibility with setFullNeverShow, and whichever call comes
     * last wins.
     */
    public void setCurrentFull(boolean currentFull) {
        this.currentFull = currentFull;
        if (fullButton != null)
            fullButton.setVisibility(currentFull ? GONE : VISIBLE);
    }

    public boolean getCurrentFull() {
        return currentFull;
    }

    public void setFullNeverShow(boolean neverShow) {
        if (fullButton != null)
            fullButton.setVisibility(neverShow ? GONE : VISIBLE);
    }

    public void setBackBtnNeverShow(boolean neverShow) {
        if (backButton != null)
            backButton.setVisibility(neverShow ? GONE : VISIBLE);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View v) {
        // Taps on the menu button do nothing here.
        if (v == menuButton)
            return;
        // Registers the close button for the context menu and shows the controls. No delayed hide
        // is queued on this path, so they stay visible until a later message 8.
        if (v == closeButton) {
            if (closeButton != null) {
                bindContextMenu(null);
            }
            handler.removeMessages(8);
            handler.sendEmptyMessage(7);
            return;
        }
        if (v == nextLayout) {
            // A tap on the visualizer area while the controls are hidden only shows them for 4000
            // ms. A tap while they are visible advances to the next mode.
            if (controlLayout.getVisibility() == GONE) {
                // Controls are hidden: show them and hide them again later
                handler.removeMessages(8);
                handler.sendEmptyMessage(7);
                handler.sendEmptyMessageDelayed(8, 4000);
                return;
            } else {
                // The index is not bounded here; switchVisualizer wraps it. If a switch is already
                // running, the changed index is kept and used by the next switch that does run.
                ThemeUtils.visualizerIndex++;
            }
        } else if (v == prevButton) {
            --ThemeUtils.visualizerIndex;
        } else if (v == nextButton) {
            ++ThemeUtils.visualizerIndex;
        } else {
            return;
        }

        switchVisualizer();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The language is reapplied only when languageIndex is not 0, before the menu is set up.
        if (ThemeUtils.languageIndex != 0)
            ThemeUtils.reapplyLanguage(activity.getApplication());
        ThemeUtils.setupMenu(menu);
        // Item id 100 is handled in onMenuItemClick, and its label names the orientation it
        // switches to.
        menu.add(0, 100, 0, ThemeUtils.isLandscape ? "PORTRAIT" : "LANDSCAPE")
                .setOnMenuItemClickListener(this)
                .setIcon(new TextIconDrawable("@"));

        // The current visualizer can add its own items after the orientation item.
        if (visualizer != null)
            visualizer.onCreateContextMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 100:
                // The menu label names the orientation this click requests: with isLandscape true
                // it reads "PORTRAIT", the flag becomes false and portrait is requested.
                ThemeUtils.isLandscape = !ThemeUtils.isLandscape;
                activity.setRequestedOrientation(ThemeUtils.isLandscape ?
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
        // Returns true for every item, including ids other than 100.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            // Removing the pending hide first keeps at most one message 8 queued, so the 4000 ms
            // count restarts on each focus gain.
            handler.removeMessages(8);
            handler.sendEmptyMessageDelayed(8, 4000);
        }
    }

    public final void switchVisualizer() {
        if (!idle)
            return;
        idle = false;
        // The overlay shows at once and hides at 300 ms. The swap runs at 200 ms, while the
        // overlay still covers the view.
        overlayLayout.setVisibility(VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlayLayout.setVisibility(GONE);
                idle = true;
            }
        }, 300);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The renderer was built on the current visualizer, so it is destroyed before that
                // view is removed and released.
                if (renderer != null) {
                    renderer.destroy();
                    renderer = null;
                }

                if (visualizer != null) {
                    nextLayout.removeView((View) visualizer);
                    visualizer.release();
                    visualizer = null;
                }

                int modeIndex = ThemeUtils.visualizerIndex;
                // Java's % keeps the sign of the dividend, so negatives are shifted up. With
                // length 5, index -1 gives -1 % 5 = -1, then +5 = 4; index 12 gives 2.
                if ((modeIndex %= visualizerModes.length) < 0)
                    modeIndex += visualizerModes.length;
                // After the wrap, modeIndex is already in 0..4, and the check falls back to slot 0
                // otherwise.
                int mode = visualizerModes[(modeIndex >= visualizerModes.length || modeIndex < 0) ? 0 : modeIndex];

                if (mode == 7) {
                    visualizer = new SimpleVisualizerJni(getContext());
                } else {
                    visualizer = new OpenGLVisualizerJni(activity,
                            true, mode);
                }

                // The visualizer chooses its size from the real screen dimensions, and the view is
                // centred in nextLayout.
                Point desiredSize = visualizer.getDesiredSize(ThemeUtils.realWidth, ThemeUtils.realHeight);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(desiredSize.x, desiredSize.y);
                params.addRule(CENTER_IN_PARENT, TRUE);
                ((View) visualizer).setLayoutParams(params);
                // Inserting at child index 0 puts the visualizer beneath the other children, and
                // the three calls below then raise the controls above it.
                nextLayout.addView((View) visualizer, 0);
                controlLayout.bringToFront();
                prevButton.bringToFront();
                nextButton.bringToFront();

                // audioSessionId is read at this moment, 200 ms after the switch began, not when
                // switchVisualizer was called.
                renderer = new VisualizerRenderer(activity.getApplication(), visualizer, audioSessionId);
                renderer.start();

                // Each new visualizer restarts the 4000 ms auto-hide of the controls.
                handler.removeMessages(8);
                handler.sendEmptyMessageDelayed(8, 4000);
            }
        }, 200);
    }

    /**
     * Passes closeButton and this view to ViewUtils.registerForContextMenu; this view builds the
     * menu items in onCreateContextMenu. Returns false in every case.
     */
    public boolean bindContextMenu(Menu menu) {
        if (closeButton != null)
            ViewUtils.registerForContextMenu(closeButton, this);
        return false;
    }

    public interface CloseListener {
    }
}
