package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's signal request parcelable that the signal generator's first call
 * reads. None of its fields is read here, so it writes none; CREATOR rebuilds it on the receiving
 * side of a binder call.
 */
public final class zzcgj implements Parcelable {
    public static final Creator<zzcgj> CREATOR = new Creator<zzcgj>() {
        @Override
        public zzcgj createFromParcel(Parcel source) {
            return new zzcgj();
        }

        @Override
        public zzcgj[] newArray(int size) {
            return new zzcgj[size];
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
