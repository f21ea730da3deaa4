/*
 * Inflates a layout with an app icon and name and shows a gift app from ExitRateHelper in it.
 * getPlayIconEntity advances the shared playIconIndex to pick the current gift, then
 * setPlayIconGiftInfo fills the icon, name and a click handler that opens the market for the
 * gift's package with the tag "Drawer". The gift list, current gift and index are static state of
 * ExitRateHelper, so every instance shares one rotation. getPlayIconEntity casts the view's
 * context to Activity, so the view must be created with one.
 */
package wetc.mylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.ExitRateHelper;
import unnamed.GiftItem;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class SliderPlayRecommendView extends RelativeLayout {

  public View playIconLayout;
  public ImageView appIconView;
  public TextView appNameView;

  public SliderPlayRecommendView(Context context) {
    super(context);
    initViews();
  }
  
  public SliderPlayRecommendView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }
  
  public SliderPlayRecommendView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }
  
  public final void initViews() {
    // Passing this as root attaches the inflated layout, so rootView is this view itself.
    final View rootView = inflate(getContext(), LayoutIds.sider_recommend_layout, this);
    playIconLayout = rootView.findViewById(ViewIds.sider_play_icon_layout);
    appIconView = rootView.findViewById(ViewIds.sider_recommend_icon);
    appNameView = rootView.findViewById(ViewIds.sider_recommend_app_info);
  }

  public ImageView getAppIconView() {
    return appIconView;
  }

  public TextView getAppNameView() {
    return appNameView;
  }

  /**
   * Picks the next gift round-robin: with 3 items, successive calls take indices 0, 1, 2, 0. An
   * empty list clears the current gift; a null list leaves it unchanged. The view, placed in an
   * Activity, then shows the current gift, or hides its layout when there is none.
   */
  public void getPlayIconEntity() {
    int giftSize = 0;

    if (ExitRateHelper.getGiftItems() != null) {
      giftSize = ExitRateHelper.getGiftItems().size();
      ExitRateHelper.setCurrentGift(giftSize == 0 ? null
        : ExitRateHelper.getGiftItems().get(ExitRateHelper.playIconIndex++ % giftSize));
    }
    // Throws ClassCastException when the context is not an Activity.
    setPlayIconGiftInfo((Activity) getContext());
  }

  @Override
  public View getRootView() {
    // Returns the play icon layout instead of the top of the view hierarchy, unlike the View
    // default.
    return playIconLayout;
  }

  private void setPlayIconGiftInfo(final Activity hostActivity) {
    if (ExitRateHelper.getCurrentGift() != null) {
      playIconLayout.setVisibility(View.VISIBLE);
      
      playIconLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            if (hostActivity != null) {
              // Reads the current gift at click time, so a later getPlayIconEntity changes the
              // package that opens; any exception is printed and swallowed.
              ExitRateHelper.openMarket(hostActivity, ExitRateHelper.getCurrentGift().getPackageName(), "Drawer");
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });

      Bitmap icon = null;
      if (ExitRateHelper.getCurrentGift() != null) {
        ImageLoader imageLoader = new ImageLoader();
        // Falls back to decoding the bundled default icon when the loader returns null; if that
        // decode is also null, the resource is set directly below.
        icon = imageLoader.loadBitmap(ExitRateHelper.iconDir,
          ExitRateHelper.getCurrentGift(), null);

        if (icon == null) {
          icon = BitmapFactory.decodeResource(hostActivity.getResources(), DrawableIds.gift_default_icon);
        }
      }

      if (icon != null) {
        appIconView.setImageBitmap(icon);
      } else {
        appIconView.setImageResource(DrawableIds.gift_default_icon);
      }

      // The name comes from the same current gift as the icon and click handler.
      appNameView.setText(ExitRateHelper.getCurrentGift().getAppName());
    } else {
      // With no current gift the whole layout is hidden, and icon, name and click handler keep
      // whatever they held before.
      playIconLayout.setVisibility(View.GONE);
    }
  }
}
