/*
 * Builds its layout in code as a scrolling vertical list. The first row shows the package named by
 * the "pro_pageName" extra and links to it, and one row follows for each gift from
 * ExitRateHelper.getGiftList. Every row opens the store through ExitRateHelper.openMarket with the
 * tag "Gift".
 */
package wetc.mylibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import unnamed.ExitRateHelper;
import unnamed.GiftItem;

/**
 * The gift page: a link to the store page of the package named by the extra "pro_pageName", then
 * the loaded gifts, each leading to its own store page.
 */
public class GiftActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String pageName = getIntent().getStringExtra("pro_pageName");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(row(pageName, pageName));
        List<GiftItem> gifts = ExitRateHelper.getGiftList();
        // A null gift list leaves the page with only the first row.
        if (gifts != null) {
            for (GiftItem gift : gifts)
                list.addView(row(gift.getAppName() + "\n" + gift.getContent(), gift.getPackageName()));
        }
        ScrollView page = new ScrollView(this);
        page.addView(list);
        setContentView(page);
    }

    private TextView row(CharSequence text, final String packageName) {
        TextView row = new TextView(this);
        row.setText(text);
        // The padding is in raw pixels, not dp.
        row.setPadding(32, 32, 32, 32);
        // packageName is captured separately for each row, so each row opens its own package.
        row.setOnClickListener(v -> ExitRateHelper.openMarket(GiftActivity.this, packageName, "Gift"));
        return row;
    }
}
