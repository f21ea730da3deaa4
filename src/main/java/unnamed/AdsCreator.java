/*
 * Declares a Binder-style interface, since it extends android.os.IInterface, whose methods each
 * build and return a holder object for one kind of ad or ad service. Every method receives the
 * caller's context wrapped in an ObjectWrapper. Most also take AdRequestParams and an int sdk, and
 * the banner-style methods add a zzq size and a videoAdUnit string. The interface holds no state
 * and requires no call order, so each call stands on its own.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzq;

public interface AdsCreator extends IInterface {

    BannerAdHolder createBannerAdHolder(ObjectWrapper context, zzq adSize, String videoAdUnit, AdRequestParams adRequestParams, int sdk);

    /**
     * Takes the same arguments as createBannerAdHolder except AdRequestParams.
     */
    BannerAdHolder createBannerAdHolderLite(ObjectWrapper context, zzq adSize, String videoAdUnit, int sdk);

    InterstitialHolder createInterstitialHolder(ObjectWrapper context, AdRequestParams adRequestParams, int sdk);

    RewardedHolder createRewardedHolder(ObjectWrapper context, String videoAdUnit, AdRequestParams adRequestParams, int sdk);

    TokenHolder createTokenHolder(ObjectWrapper context, int sdk);

    AppEventHolder createAppEventHolder(ObjectWrapper context);

    OverlayHolder createOverlayHolder(ObjectWrapper context, ObjectWrapper adView, ObjectWrapper intent);

    /**
     * Has exactly the same parameter list as createBannerAdHolder and createAdHolderWithLayout, so
     * callers choose among the three by method alone.
     */
    BannerAdHolder createAdHolderWithSize(ObjectWrapper context, zzq adSize, String videoAdUnit, AdRequestParams adRequestParams, int sdk);

    BannerAdHolder createAdHolderWithLayout(ObjectWrapper context, zzq adSize, String videoAdUnit, AdRequestParams adRequestParams, int sdk);

    AdSizeHolder createAdSizeHolder(ObjectWrapper context, ObjectWrapper intent);

    NativeAdHolder createNativeAdHolder(ObjectWrapper context, AdRequestParams adRequestParams, int sdk, NativeOptions nativeOptions);

    VideoHolder createVideoHolder(ObjectWrapper context, AdRequestParams adRequestParams, int sdk);

    AdViewHolder createAdViewHolder(ObjectWrapper context, AdRequestParams adRequestParams, int sdk);

    InAppHolder createInAppHolder(ObjectWrapper context, String videoAdUnit, AdRequestParams adRequestParams, int sdk);

    AdManagerHolder createAdManagerHolder(ObjectWrapper context, AdRequestParams adRequestParams, int sdk);
}
