package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbsj;

import java.util.List;

/**
 * Stand-in for the ad SDK's mediation adapter interface: the calls MediationAdapterStub serves
 * over a binder, each under its transaction code.
 */
public interface MediationAdapterApi extends IInterface {
    void requestBannerAd(WrappedObject wrapper, zzq size, zzl request, String params, MediationAdapterListener listener);

    IInterface getView();

    void requestInterstitialAd(WrappedObject wrapper, zzl request, String params, MediationAdapterListener listener);

    void showInterstitial();

    void destroy();

    void requestBannerAdWithPayload(WrappedObject wrapper, zzq size, zzl request, String params, String extraParams, MediationAdapterListener listener);

    void requestInterstitialAdWithPayload(WrappedObject wrapper, zzl request, String params, String extraParams, MediationAdapterListener listener);

    void pause();

    void resume();

    void initializeRewardedAds(WrappedObject wrapper, zzl request, String params, RewardedCallback callback, String extraParams);

    void loadRewardedAd(zzl request, String params);

    void showRewardedAd();

    boolean isInitialized();

    void requestNativeAd(WrappedObject wrapper, zzl request, String params, String extraParams, MediationAdapterListener listener, zzblz nativeOptions, List<String> keys);

    Bundle getBannerExtras();

    Bundle getInterstitialExtras();

    Bundle getExtras();

    void loadRewardedAdWithPayload(zzl request, String params, String extraParams);

    void showRewardedAdWithContext(WrappedObject wrapper);

    void initializeRewardedAdsForKeys(WrappedObject wrapper, RewardedCallback callback, List<String> keys);

    IInterface getVideoController();

    void setImmersiveMode(boolean enabled);

    IInterface getNativeAdMapper();

    IInterface getAdapterVersion();

    void requestRewardedAd(WrappedObject wrapper, zzl request, String params, MediationAdapterListener listener);

    void showRewardedInterstitialAd(WrappedObject wrapper);

    void initialize(WrappedObject wrapper, InitializationCallback callback, List<zzbsj> configs);

    void requestRewardedInterstitialAd(WrappedObject wrapper, zzl request, String params, MediationAdapterListener listener);

    Parcelable getVersionInfo();

    Parcelable getSdkVersionInfo();

    void requestInterscrollerAd(WrappedObject wrapper, zzq size, zzl request, String params, String extraParams, MediationAdapterListener listener);

    IInterface getAppOpenAdapter();

    void showInterstitialWithContext(WrappedObject wrapper);

    void requestAppOpenAd(WrappedObject wrapper, zzl request, String params, MediationAdapterListener listener);

    void showAppOpenAd(WrappedObject wrapper);
}
