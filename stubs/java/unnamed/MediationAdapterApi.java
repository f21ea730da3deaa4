/*
 * Declares the call signatures only, with no binder plumbing; unlike MeasurementService, none of
 * these methods declares RemoteException, so an implementation cannot throw it as a checked
 * exception and a caller is not made to handle it.
 */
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
    void requestBannerAd(IObjectWrapper wrapper, zzq size, zzl request, String params, MediationAdapterListener listener);

    IInterface getView();

    void requestInterstitialAd(IObjectWrapper wrapper, zzl request, String params, MediationAdapterListener listener);

    void showInterstitial();

    void destroy();

    void requestBannerAdWithPayload(IObjectWrapper wrapper, zzq size, zzl request, String params, String extraParams, MediationAdapterListener listener);

    void requestInterstitialAdWithPayload(IObjectWrapper wrapper, zzl request, String params, String extraParams, MediationAdapterListener listener);

    void pause();

    void resume();

    void initializeRewardedAds(IObjectWrapper wrapper, zzl request, String params, RewardedCallback callback, String extraParams);

    void loadRewardedAd(zzl request, String params);

    void showRewardedAd();

    boolean isInitialized();

    void requestNativeAd(IObjectWrapper wrapper, zzl request, String params, String extraParams, MediationAdapterListener listener, zzblz nativeOptions, List<String> keys);

    Bundle getBannerExtras();

    Bundle getInterstitialExtras();

    Bundle getExtras();

    void loadRewardedAdWithPayload(zzl request, String params, String extraParams);

    void showRewardedAdWithContext(IObjectWrapper wrapper);

    void initializeRewardedAdsForKeys(IObjectWrapper wrapper, RewardedCallback callback, List<String> keys);

    IInterface getVideoController();

    void setImmersiveMode(boolean enabled);

    IInterface getNativeAdMapper();

    IInterface getAdapterVersion();

    void requestRewardedAd(IObjectWrapper wrapper, zzl request, String params, MediationAdapterListener listener);

    void showRewardedInterstitialAd(IObjectWrapper wrapper);

    void initialize(IObjectWrapper wrapper, InitializationCallback callback, List<zzbsj> configs);

    void requestRewardedInterstitialAd(IObjectWrapper wrapper, zzl request, String params, MediationAdapterListener listener);

    Parcelable getVersionInfo();

    Parcelable getSdkVersionInfo();

    void requestInterscrollerAd(IObjectWrapper wrapper, zzq size, zzl request, String params, String extraParams, MediationAdapterListener listener);

    IInterface getAppOpenAdapter();

    void showInterstitialWithContext(IObjectWrapper wrapper);

    void requestAppOpenAd(IObjectWrapper wrapper, zzl request, String params, MediationAdapterListener listener);

    void showAppOpenAd(IObjectWrapper wrapper);
}
