package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's adapter configuration parcelable, a list of which the mediation
 * adapter's initialize reads. None of its fields is read here, so it writes none; CREATOR rebuilds
 * it on the receiving side of a binder call.
 */
public final class zzbsj implements Parcelable {
    public static final Creator<zzbsj> CREATOR = new Creator<zzbsj>() {
        @Override
        public zzbsj createFromParcel(Parcel source) {
            return new zzbsj();
        }

        @Override
        public zzbsj[] newArray(int size) {
            return new zzbsj[size];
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
