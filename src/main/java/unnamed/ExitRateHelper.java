/*
 * Runs an app's exit flow and its helpers. The flow is a rating dialog with animated stars, an
 * optional promoted-app entry and a no-show-again toggle; the helpers are store links, a timed
 * leaving popup, interstitial and banner loading, and checks on packages, screen size and saved
 * flags. All state is static and shared across calls: loadGifts fills the gift list that
 * showRateDialog reads, and dialog clicks set the star count and the no-show flag. APP_RATE in the
 * default shared preferences decides, through isRated, whether showRateOrExit shows the dialog at
 * all. init should run before showRateDialog so that iconDir is set, and clearCache saves
 * playIconIndex for init to restore.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wetc.mylibrary.activity.GiftActivity;

public class ExitRateHelper {
	/**
	 * Set only by taps on stars one to three, and kept across dialogs because it is static. It is
	 * read on cancel to decide whether to show the thank-you toast.
	 */
	public static int starCount;
	/**
	 * Flipped by the dialog's toggle. When it is true at cancel time, APP_RATE is committed.
	 */
	public static boolean noShowAgain;
	/**
	 * When non-null, its onExit runs each time the rate dialog's cancel button is pressed.
	 */
	public static ExitListener exitListener;
	/**
	 * Null until the first successful loadGifts and again after clearCache. The dialog shows only
	 * its first item.
	 */
	public static List<GiftItem> giftList;
	/**
	 * Restored from preferences by init, then saved and reset to 0 by clearCache.
	 */
	public static int playIconIndex = 0;
	/**
	 * A folder under the app's files directory, assigned by init and handed to ImageLoader.
	 */
	public static String iconDir;
	/**
	 * Saving before the reset keeps the value across sessions. For example, index 3 is stored, the
	 * field becomes 0, and the next init reads 3 back.
	 */
	public static void clearCache(Context context) {
		if (giftList != null) {
			giftList.clear();
			giftList = null;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putInt(PLAY_ICON_INDEX, playIconIndex).apply();
		playIconIndex = 0;
	}

	/**
	 * 加装广告
	 * @param context
	 * @param adUnitId
	 * @param adListener*/
	public static void loadInterstitial(Context context, String adUnitId, AdLoadListener adListener) {
		// Each load gets a fresh AdLoadCallback, and its dismiss callback calls this method again.
		// This keeps interstitials loading for as long as the listener allows.
		InterstitialAdLoader.load(context, adUnitId, new AdRequest.Builder().build(), new AdLoadCallback(adListener, context, adUnitId));
	}

	public static GiftItem currentGift;
	public static void setCurrentGift(GiftItem gift) {
		currentGift = gift;
	}

	public static void animateStars(ValueAnimator animator, final ImageView[] stars, final TextView countView) {
		try {
			// The animator runs from 0 to 4, so count indexes the five stars directly.
			int count = (Integer) animator.getAnimatedValue(); //当前是第几颗星
			stars[count].setImageResource(R.drawable.star_on);
			// On the last value (4) the count view appears. 500 ms later all five stars and the
			// count reset, so each run ends blank.
			if (count >= 4) {
				countView.setAlpha(1.0f);
				// new Handler() binds to the calling thread's looper, so the reset runs on that
				// thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							for (int i = 0; i < 5; i++) {
								stars[i].setImageResource(R.drawable.star);
							}
							countView.setAlpha(0.0f);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, 500);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * When the rate dialog closes for any reason, an activity implementing this gets dismiss().
	 */
	public interface Dismissible {
		void dismiss();
	}

	/**
	 * When the store app is missing or the context is null, nothing loads and the callback is
	 * never called.
	 */
	public static void loadGifts(Context context, final GiftListCallback callback) {
		if (isPlayStoreInstalled(context)) {
			final GiftLoader loader = new GiftLoader();
			loader.load(context, new GiftListCallback() {
				@Override
				public void onGiftsLoaded(List<GiftItem> gifts) {
					// The caller is told before the shared list is refilled, so getGiftList inside
					// that callback still returns the previous items.
					if (callback != null)
						callback.onGiftsLoaded(gifts);
					// The existing list is reused and cleared, so afterwards it holds exactly the
					// loaded items.
					if (getGiftList() == null)
						setGiftList(new ArrayList<GiftItem>());
					else
						getGiftList().clear();
					getGiftList().addAll(gifts);
					// The loader is closed only after its results have been copied.
					loader.close();
				}
			});
		}
	}
	public static List<GiftItem> setGiftList(List<GiftItem> gifts) {
		return giftList = gifts;
	}
	public static List<GiftItem> getGiftList() {return giftList;}
	public static void updateStars(ValueAnimator animator, final ImageView[] stars, final TextView countView) {
		animateStars(animator, stars, countView);
	}


	public static boolean isNoShowAgain() {return noShowAgain;}
	public static boolean setNoShowAgain(boolean b) {return noShowAgain = b;}
	public static int getStarCount() {return starCount;}
	public static int setStarCount(int count) {return starCount = count;}
	public static ExitListener getExitListener() {return exitListener;}
	/** ----------------- 以下供外部调用 ------------------------------------*/
	public static void showRateDialog(final Activity activity, final boolean exitAfterRate, final boolean tablet, final boolean showLight) {
		try {
			// A one-slot array lets the dismiss and cancel listeners cancel and null the same
			// animator this method starts. Its range of 0 to 4 matches the five star indexes.
			final ValueAnimator[] animator = new ValueAnimator[1];
			animator[0] = ValueAnimator.ofInt(0, 4);
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			final AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setCanceledOnTouchOutside(false);
			// The window is changed only after show(), once AlertDialog has built its own content,
			// so the view set below replaces that content.
			dialog.show();
			// This runs on every dismissal, including cancel and the store-opening stars. It stops
			// the animator and notifies a Dismissible activity.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					try {
						if (animator[0] != null) {
							animator[0].cancel();
							animator[0] = null;
						}
						if (activity instanceof ExitRateHelper.Dismissible)
							((Dismissible)activity).dismiss();
					} catch (Exception e) {}
				}
			});
			Window window = dialog.getWindow();
			float widthRatio = tablet ? 0.8f: 0.65f;
			Display display = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams attr = window.getAttributes();
			// Width is a share of the display width. A 1080-pixel display gives 864 pixels on
			// tablets (0.8) or 702 on phones (0.65); the height is left unchanged.
			attr.width = (int)(display.getWidth() * widthRatio);
			window.setAttributes(attr);
			window.setWindowAnimations(R.style.mystyle);
			// Colour 0 is fully transparent, so only the inflated layout's own background shows.
			window.setBackgroundDrawable(new ColorDrawable(0));
			final View view = LayoutInflater.from(activity).inflate(showLight ? R.layout.exit_layout_light : R.layout.exit_layout, null);
			window.setContentView(view);
			// ADD GIFTS
			final RelativeLayout rl_root = view.findViewById(R.id.rl_root);
			final TextView btn_install = view.findViewById(R.id.tv_install);
			// The gift block appears only with at least one loaded item. Otherwise GONE removes it
			// from the layout entirely.
			if (giftList != null && giftList.size() > 0) {
				final TextView titleView = view.findViewById(R.id.app_name);
				final TextView contentView = view.findViewById(R.id.app_content);
				final ImageView iconView = view.findViewById(R.id.app_icon);
				rl_root.setVisibility(View.VISIBLE);



				// load may return a bitmap at once or null. The callback can still set the icon
				// later, and a null bitmap there keeps the current image.
				Bitmap icon = new ImageLoader().load(iconDir, giftList.get(0), new ImageLoader.ImageLoadCallback() {
					@Override
					public void onLoaded(String url, Bitmap bitmap) {
						if (bitmap != null)
							iconView.setImageBitmap(bitmap);
					}
				});
				if (icon == null) {
					iconView.setImageResource(R.drawable.gift_default_icon);
				} else {
					iconView.setImageBitmap(icon);
				}

				titleView.setText(giftList.get(0).getTitle());
				contentView.setText(giftList.get(0).getContent());
				btn_install.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The list is read at click time, not when the dialog opened. "Exit"
						// becomes the referrer source.
						openMarket(activity, giftList.get(0).getPackageName(), "Exit");
					}
				});
			} else {
				rl_root.setVisibility(View.GONE);
			}

			final ImageView noShowAgainIcon = view.findViewById(R.id.noshowagain);
			final ImageView star1 = view.findViewById(R.id.rate_star_img1);
			final ImageView star2 = view.findViewById(R.id.rate_star_img2);
			final ImageView star3 = view.findViewById(R.id.rate_star_img3);
			final ImageView star4 = view.findViewById(R.id.rate_star_img4);
			final ImageView star5 = view.findViewById(R.id.rate_star_img5);
			final TextView countView = view.findViewById(R.id.star_count);
			final ImageView[] stars = {star1, star2, star3, star4, star5};
			// Five values over 500 ms, after a 1 s delay, light the stars in sequence shortly
			// after the dialog opens.
			animator[0].setDuration(500);
			animator[0].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					updateStars(animation, stars, countView);
				}
			});
			animator[0].setStartDelay(1000);
			animator[0].start();

			final TextView noshowagain_tv = view.findViewById(R.id.noshowagain_tv);
			// One listener serves every clickable view and branches on view id. An id that matches
			// no branch returns without writing anything.
			View.OnClickListener listener = new View.OnClickListener() {
				public void onClick(View v) {
					// The toggle only flips the static flag and its look. Nothing is saved until
					// cancel.
					if (v.getId() == R.id.noshowagain_layout) {
						if (isNoShowAgain()) {
							noShowAgainIcon.setImageResource(R.drawable.nomorebtn);
							noshowagain_tv.setTextColor(Color.rgb(66, 66, 66));
							setNoShowAgain(false);
						} else {
							noshowagain_tv.setTextColor(Color.rgb(153, 153, 153));
							noShowAgainIcon.setImageResource(R.drawable.nomorebtn_on_on);
							setNoShowAgain(true);
						}
						return;
					} else if (v.getId() == R.id.cancel_rate) {
						// Committing APP_RATE here makes isRated true, so showRateOrExit skips the
						// dialog next time.
						if (isNoShowAgain()) {
							prefs.edit().putBoolean("APP_RATE", true).commit();
						}
						// cancel() also fires the dismiss listener, which stops the animator and
						// notifies a Dismissible activity.
						dialog.cancel();
						if (getStarCount() > 0) {
							Toast.makeText(activity, " Thank you very much for your stars! ", Toast.LENGTH_SHORT).show();
						}
						if (getExitListener() != null)
							getExitListener().onExit();
						// When exitAfterRate is true the activity must implement ExitCallback. This
						// cast runs in the click handler, outside the setup try/catch.
						if (exitAfterRate) {
							((ExitCallback)activity).onExitConfirmed();
						} else {
							// Without exitAfterRate, the animator is stopped here and the activity
							// is finished.
							try {
								if (animator[0] != null) {
									animator[0].cancel();
									animator[0] = null;
								}
								activity.finish();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return;
					} else if (v.getId() == R.id.rate_star_img1) {
						// Stars one to three only repaint the first three stars and record the
						// count. The dialog stays open.
						star1.setImageResource(R.drawable.star_on);
						star2.setImageResource(R.drawable.star);
						star3.setImageResource(R.drawable.star);
						setStarCount(1);
						// If the app is already rated, the method returns before the commit at the
						// end. Otherwise it falls through and marks the app rated.
						if (isRated(activity))
							return;
					} else if (v.getId() == R.id.rate_star_img2) {
						star1.setImageResource(R.drawable.star_on);
						star2.setImageResource(R.drawable.star_on);
						star3.setImageResource(R.drawable.star);
						setStarCount(2);
						if (isRated(activity))
							return;
					} else if (v.getId() == R.id.rate_star_img3) {
						star1.setImageResource(R.drawable.star_on);
						star2.setImageResource(R.drawable.star_on);
						star3.setImageResource(R.drawable.star_on);
						setStarCount(3);
						if (isRated(activity))
							return;
					} else if (v.getId() == R.id.rate_star_img4) {
						// Stars four and five close the dialog and open this app's store page.
						// They do not record a count.
						star1.setImageResource(R.drawable.star_on);
						star2.setImageResource(R.drawable.star_on);
						star3.setImageResource(R.drawable.star_on);
						star4.setImageResource(R.drawable.star_on);
						dialog.dismiss();
						openPlayStore(activity);
						if (isRated(activity))
							return;
					} else if (v.getId() == R.id.rate_star_img5) {
						star1.setImageResource(R.drawable.star_on);
						star2.setImageResource(R.drawable.star_on);
						star3.setImageResource(R.drawable.star_on);
						star4.setImageResource(R.drawable.star_on);
						star5.setImageResource(R.drawable.star_on);
						dialog.dismiss();
						openPlayStore(activity);
						if (isRated(activity))
							return;
					} else
						return;
					// This is reached after any star tap while APP_RATE is unset, so a single tap
					// marks the app rated. commit() writes synchronously.
					prefs.edit().putBoolean("APP_RATE", true).commit();
				}
			};
			view.findViewById(R.id.cancel_rate).setOnClickListener(listener);
			star1.setOnClickListener(listener);
			star2.setOnClickListener(listener);
			star3.setOnClickListener(listener);
			star4.setOnClickListener(listener);
			star5.setOnClickListener(listener);
			noshowagain_tv.setOnClickListener(listener);
			view.findViewById(R.id.noshowagain_layout).setOnClickListener(listener);
		}catch (Exception e){}
	}
	/**
	 * Builds a full-screen, focusable popup with an animated image and the given text, but does
	 * not show it.
	 */
	public static PopupWindow createLeavingPopup(final Context context, final String info) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.adialog, null);
		LinearLayout layout = contentView.findViewById(R.id.dialog_view);
		ImageView img = contentView.findViewById(R.id.img);
		TextView textView = contentView.findViewById(R.id.tipTextView);
		//加载动画
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
		img.startAnimation(animation);
		textView.setText(info);
		PopupWindow popup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		popup.setFocusable(true);
		// Returning true consumes every key event that reaches this view.
		layout.findViewById(R.id.dialog_view).setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				//什么都不做
				return true;
			}
		});
		return popup;
	}

	public static void showLeaving(final Activity activity) {
		try {
			final PopupWindow popup = createLeavingPopup(activity, "Leaving...");
			if (popup.isShowing())
				popup.dismiss();
			else {
				View decorView = activity.getWindow().getDecorView();
				// Anchored at the top-left of the decor view with no offset, the full-size popup
				// covers the whole activity.
				popup.showAtLocation(decorView, Gravity.TOP | Gravity.LEFT, 0, 0);
			}
			// The handler uses the calling thread's looper, so this method must run on a looper
			// thread. The sleeping thread posts back through it.
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (0 == msg.what) {
						popup.dismiss();
						activity.finish();
					}
					super.handleMessage(msg);
				}
			};
			// However the popup closes, by the handler or otherwise, the activity finishes.
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					activity.finish();
				}
			});
			// The 1500 ms wait runs on a separate thread so the caller is not blocked. Message 0
			// then dismisses the popup and finishes the activity.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(1500);
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When already rated, the activity must implement ExitCallback or the cast throws.
	 */
	public static void showRateOrExit(Activity activity, boolean exitAfterRate) {
		if (!isRated(activity))
			showRateDialog(activity, exitAfterRate, false, false);
		else
			((ExitCallback)activity).onExitConfirmed();
	}
	public static AdSize getAdSize(Activity activity) {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// The width is converted to dp. For example, 1080 pixels at density 2.75 gives 392.7,
		// truncated to 392.
		int adWidth = (int) (widthPixels / density);
		// Get an ad size for that width.
		return AdSize.a(activity, adWidth);
	}

	public static List<GiftItem> getGiftItems() {
		return giftList;
	}

	public static GiftItem getCurrentGift() {
		return currentGift;
	}

	public static boolean isPlayStoreInstalled(Context context) {
		// A null context gives false instead of throwing.
		if (context != null) {
			return isPackageInstalled(context, "com.android.vending");
		}
		return false;
	}

	public static boolean isPackageInstalled(Context context, String pkg) {
		PackageInfo info = null;
		if (context != null) {
			try {
				PackageManager pm = context.getPackageManager();
				if (pm != null)
					info = pm.getPackageInfo(pkg, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// getPackageInfo throws when the package is absent. The catch leaves info null, so the
			// result is false.
			return (info != null);
		}
		return false;
	}

	/**
	 * 打开Play商店
	 */
	public static void openPlayStore(Context context) {
		final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
		final Uri uri = Uri.parse("market://details?id=" + appPackageName);
		try {
			// getLaunchIntentForPackage returns null when no launch intent exists, and the chained
			// call then throws. The catch falls back to a plain VIEW intent.
			final Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending").setAction(Intent.ACTION_VIEW);
			intent.setData(uri);
			context.startActivity(intent);
		} catch (Exception anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * 打开Play商店，对应地址的应用（包名）
	 * @param activity
	 * @param appPackageName
	 * @param from
	 */
	public static void openMarket(Activity activity, String appPackageName, String from) {
		// Null or empty package names do nothing.
		if (!TextUtils.isEmpty(appPackageName)) {
			try {
				String url = "market://details?id=" + appPackageName;
				// The referrer value is percent-encoded so its = and & stay inside the single
				// referrer parameter. With from set to "Exit" it decodes to utm_source=Exit.
				url += "&referrer=utm_source%3D" + from + "%26utm_medium%3Dclick_download";
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// The intent is limited to the store app. If that app is missing, startActivity
				// throws and the catch only logs it.
				intent.setPackage("com.android.vending");
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static void openGiftPage(Context context, String pageName) {
		if (context != null) {
			try {
				Intent intent = new Intent(context, GiftActivity.class);
				// GiftActivity receives the page name as the pro_pageName extra.
				intent.putExtra("pro_pageName", pageName);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 显示提示对话框PRO
	 * @param context   显示对话框的Activity类对象
	 */
	public static void showProDialog(final Context context, final String packageName) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.get_pro_title);
			builder.setMessage(R.string.get_pro_tip);
			// OK opens packageName's store page, using the same launch-intent-then-plain-VIEW
			// fallback as openPlayStore. Cancel only closes the dialog.
			builder.setPositiveButton(R.string.d_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Uri uri = Uri.parse("market://details?id=" + packageName);
					try {
						final Intent it = context.getPackageManager().getLaunchIntentForPackage("com.android.vending").setAction(Intent.ACTION_VIEW);
						it.setData(uri);
						context.startActivity(it);
					} catch (Exception anfe) {
						final Intent it = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(it);
					}
					dialog.dismiss();
				}
			});
			builder.setNegativeButton(R.string.d_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static final String PLAY_ICON_INDEX = "PLAY_ICON_INDEX";
	public static void init(Context context) {
		// Must run before a gift dialog so ImageLoader gets a folder. The folder is created here
		// if it is missing.
		iconDir = context.getFilesDir() + "/icon/";
		File dir = new File(iconDir);
		if (!dir.exists())
			dir.mkdirs();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		playIconIndex = prefs.getInt(PLAY_ICON_INDEX, 0);
	}

	public static boolean isRated(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// In this class, APP_RATE is written only by the rate dialog: after a star tap, or on
		// cancel with no-show-again on.
		return prefs.getBoolean("APP_RATE", false);
	}

	public static boolean isAdsRemoved(Context context) {
		// false is passed as the default, and the cast unboxes the returned object.
		return (Boolean)PrefsHelper.get(context, "is_remove_ads", false);
	}

	public static boolean isTablet(Context context) {
		// Masks screenLayout down to its size bits. Both large and xlarge compare at or above
		// SCREENLAYOUT_SIZE_LARGE.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}


	public static void showBanner(Activity activity, ViewGroup container, String bannerId) {
		// A null activity does nothing, but container must be non-null. The view is added first,
		// and loadAd runs only after the unit id and size are set.
		if (activity != null) {
			BaseAdView adView = new AdView(activity);
			adView.setAdUnitId(bannerId);
			container.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.setAdSize(getAdSize(activity));
			adView.loadAd(adRequest);
		}
	}

}
