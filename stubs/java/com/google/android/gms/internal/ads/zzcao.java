package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's ad configuration parcelable that the signal generator's setAdConfig
 * reads. None of its fields is read here, so it writes none; CREATOR rebuilds it on the receiving
 * side of a binder call.
 */
public final class zzcao implements Parcelable {
    public static final Creator<zzcao> CREATOR = new Creator<zzcao>() {
        @Override
        public zzcao createFromParcel(Parcel source) {
            return new zzcao();
        }

        @Override
        public zzcao[] newArray(int size) {
            return new zzcao[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
