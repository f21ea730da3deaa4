/*
 * loadAd ignores the request and replaces earlier children with one box sized by the ad size's
 * values times density.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AdRequest;
import unnamed.AdSize;

/**
 * Stand-in for the ad SDK's banner view. Loaded, it shows a plain placeholder box of the ad size,
 * marked "Ad". Like a banner, it needs its ad unit id and size before a load.
 */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null)
            throw new IllegalStateException("The ad size and ad unit id must be set before loadAd is called.");
        float density = getResources().getDisplayMetrics().density;
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setContentDescription("Ad");
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(255, 193, 7));
        removeAllViews();
        addView(box, new LayoutParams(Math.round(adSize.h() * density), Math.round(adSize.g() * density)));
    }
}
