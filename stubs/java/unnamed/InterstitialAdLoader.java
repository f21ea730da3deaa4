package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's interstitial ad and its loader. A load needs no network: it hands a
 * new ad to the callback on the main thread, or a load error for an empty ad unit id. Shown, the
 * ad is a plain full-screen placeholder marked "Ad"; a tap or back dismisses it and the
 * full-screen callback hears of it. An ad shows once.
 */
public class InterstitialAdLoader {
    private static final String DOMAIN = "interstitial";
    private FullScreenCallback callback;
    private boolean shown;

    private InterstitialAdLoader() {
    }

    /**
     * Context and request go unread here, and any non-empty id loads; the ad SDK fetches the ad
     * over the network and can fail for other reasons.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, final AdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdFailedToLoad(new LoadAdError(1, "no ad unit id", DOMAIN));
                } else {
                    callback.onAdLoaded(new InterstitialAdLoader());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            if (callback != null)
                callback.onShowFailed(new AdError(2, shown ? "ad already shown" : "no activity to show in", DOMAIN));
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView box = new TextView(activity);
        box.setText("Ad");
        box.setContentDescription("Ad");
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(255, 193, 7));
        box.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            if (callback != null)
                callback.onDismissed();
        });
        dialog.show();
    }
}
