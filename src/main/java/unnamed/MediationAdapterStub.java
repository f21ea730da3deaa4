/*
 * Decodes binder transactions for the mediation adapter interface and forwards each one to the
 * matching abstract method. dispatchTransaction switches on the code, reads the arguments from the
 * parcel in a fixed order, calls ParcelUtils.enforceEnd, and invokes the method. Query codes write
 * writeNoException and their result, then return true at once. Void calls break out to the shared
 * writeNoException at the end. Listener binders become the in-process MediationAdapterListener
 * when queryLocalInterface finds one, and a MediationAdapterListenerProxy otherwise. Codes with no
 * case, such as 29, return false and write no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbsj;

import java.util.ArrayList;

public abstract class MediationAdapterStub extends BinderStub implements MediationAdapterApi {

    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // In each case the reads must follow the order in which the caller wrote the parcel.
        // Moving one read shifts every field after it.
        switch (code) {
            case 1: {
                // Banner request layout: wrapper, size, request, params, then the listener binder.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzq size = ParcelUtils.readTyped(parcel, zzq.CREATOR);
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                // A null binder gives a null listener, which is passed on unchanged.
                if (binder == null) {
                    listener = null;
                } else {
                    // queryLocalInterface returns the object itself when the binder lives in this
                    // process under the listener descriptor. For any other binder, calls go
                    // through the proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                // In every case that reads arguments, enforceEnd runs after the last read and
                // before the adapter method is called.
                ParcelUtils.enforceEnd(parcel);
                requestBannerAd(wrapper, size, request, params, listener);
                // Breaking here leads to the writeNoException shared by all void calls.
                break;
            }
            case 2: {
                // Query codes call the method first, then write the no-exception marker and the
                // result, and return without reaching the shared reply.
                IInterface view = getView();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, view);
                return true;
            }
            case 3: {
                // Interstitial request layout: the same as code 1 without the size.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestInterstitialAd(wrapper, request, params, listener);
                break;
            }
            // Codes 4, 5, 8, 9 and 12 read nothing from the parcel and make no enforceEnd call
            // before calling the adapter.
            case 4:
                showInterstitial();
                break;
            case 5:
                destroy();
                break;
            // Code 6 is code 1 with a second string read between params and the listener binder.
            case 6: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzq size = ParcelUtils.readTyped(parcel, zzq.CREATOR);
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                String extraParams = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestBannerAdWithPayload(wrapper, size, request, params, extraParams, listener);
                break;
            }
            // Code 7 extends code 3 in the same way, adding an extra string before the listener.
            case 7: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                String extraParams = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestInterstitialAdWithPayload(wrapper, request, params, extraParams, listener);
                break;
            }
            case 8:
                pause();
                break;
            case 9:
                resume();
                break;
            // The callback is read before the extra string, so this layout differs from the
            // request codes, where the listener comes last. RewardedCallbackStub.asInterface
            // converts it, not the local-or-proxy block.
            case 10: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                RewardedCallback callback = RewardedCallbackStub.asInterface(parcel.readStrongBinder());
                String extraParams = parcel.readString();
                ParcelUtils.enforceEnd(parcel);
                initializeRewardedAds(wrapper, request, params, callback, extraParams);
                break;
            }
            // There is no wrapper here: only request and params are read.
            case 11: {
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                ParcelUtils.enforceEnd(parcel);
                loadRewardedAd(request, params);
                break;
            }
            case 12:
                showRewardedAd();
                break;
            case 13: {
                // The boolean reply is written with ParcelUtils.writeBoolean after the
                // no-exception marker.
                boolean initialized = isInitialized();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, initialized);
                return true;
            }
            // Native request: native options and the key list are read after the listener binder,
            // so they are the last two values in the parcel.
            case 14: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                String extraParams = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                zzblz nativeOptions = ParcelUtils.readTyped(parcel, zzblz.CREATOR);
                // createStringArrayList returns null when the sender wrote a null list, and
                // requestNativeAd receives that null.
                ArrayList<String> keys = parcel.createStringArrayList();
                ParcelUtils.enforceEnd(parcel);
                requestNativeAd(wrapper, request, params, extraParams, listener, nativeOptions, keys);
                break;
            }
            // Codes 15 and 16 call no adapter method and always reply with a null interface.
            case 15:
            case 16:
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, null);
                return true;
            case 17: {
                // Parcelable results are written with writeParcelable, not writeInterface. The
                // same holds for codes 18, 19, 33 and 34.
                Parcelable bannerExtras = getBannerExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bannerExtras);
                return true;
            }
            case 18: {
                Parcelable interstitialExtras = getInterstitialExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, interstitialExtras);
                return true;
            }
            case 19: {
                Parcelable extras = getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, extras);
                return true;
            }
            // Code 20 is code 11 plus an extra string.
            case 20: {
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                String extraParams = parcel.readString();
                ParcelUtils.enforceEnd(parcel);
                loadRewardedAdWithPayload(request, params, extraParams);
                break;
            }
            // Codes 21, 30, 37 and 39 each read a single wrapper binder and pass it to a show
            // method.
            case 21: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceEnd(parcel);
                showRewardedAdWithContext(wrapper);
                break;
            }
            // Code 22 calls no adapter method and always replies false.
            case 22:
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, false);
                return true;
            // Code 23 reads wrapper, callback and a key list, with no request object.
            case 23: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                RewardedCallback callback = RewardedCallbackStub.asInterface(parcel.readStrongBinder());
                ArrayList<String> keys = parcel.createStringArrayList();
                ParcelUtils.enforceEnd(parcel);
                initializeRewardedAdsForKeys(wrapper, callback, keys);
                break;
            }
            case 24: {
                IInterface videoController = getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, videoController);
                return true;
            }
            case 25: {
                // Reads one boolean and passes it to setImmersiveMode.
                boolean enabled = ParcelUtils.readBoolean(parcel);
                ParcelUtils.enforceEnd(parcel);
                setImmersiveMode(enabled);
                break;
            }
            case 26: {
                IInterface nativeAdMapper = getNativeAdMapper();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, nativeAdMapper);
                return true;
            }
            case 27: {
                IInterface adapterVersion = getAdapterVersion();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adapterVersion);
                return true;
            }
            // Codes 28, 32 and 38 share the code 3 layout (wrapper, request, params, listener) and
            // differ only in the method they call.
            case 28: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestRewardedAd(wrapper, request, params, listener);
                break;
            }
            case 30: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceEnd(parcel);
                showRewardedInterstitialAd(wrapper);
                break;
            }
            case 31: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                InitializationCallback callback = InitializationCallbackStub.asInterface(parcel.readStrongBinder());
                // The configuration list is built with zzbsj.CREATOR, after the wrapper and the
                // initialization callback.
                ArrayList configs = parcel.createTypedArrayList(zzbsj.CREATOR);
                ParcelUtils.enforceEnd(parcel);
                initialize(wrapper, callback, configs);
                break;
            }
            case 32: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestRewardedInterstitialAd(wrapper, request, params, listener);
                break;
            }
            case 33: {
                Parcelable versionInfo = getVersionInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, versionInfo);
                return true;
            }
            case 34: {
                Parcelable sdkVersionInfo = getSdkVersionInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, sdkVersionInfo);
                return true;
            }
            // Code 35 has the code 6 layout but calls requestInterscrollerAd.
            case 35: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzq size = ParcelUtils.readTyped(parcel, zzq.CREATOR);
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                String extraParams = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestInterscrollerAd(wrapper, size, request, params, extraParams, listener);
                break;
            }
            case 36: {
                IInterface appOpenAdapter = getAppOpenAdapter();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, appOpenAdapter);
                return true;
            }
            case 37: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceEnd(parcel);
                showInterstitialWithContext(wrapper);
                break;
            }
            case 38: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                zzl request = ParcelUtils.readTyped(parcel, zzl.CREATOR);
                String params = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                MediationAdapterListener listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceEnd(parcel);
                requestAppOpenAd(wrapper, request, params, listener);
                break;
            }
            case 39: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceEnd(parcel);
                showAppOpenAd(wrapper);
                break;
            }
            // Any code without a case ends here, including 29 and anything above 39, and nothing
            // is written to the reply.
            default:
                return false;
        }
        // No exception is caught in this method. If an adapter method throws, it leaves before
        // this line and no reply is written.
        reply.writeNoException();
        return true;
    }
}
