package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's ad size parcelable that the mediation adapter's banner requests read.
 * None of its fields is read here, so it writes none; CREATOR rebuilds it on the receiving side of
 * a binder call.
 */
public final class zzq implements Parcelable {
    public static final Creator<zzq> CREATOR = new Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel source) {
            return new zzq();
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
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
