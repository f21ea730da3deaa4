package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's ad request parcelable that the mediation adapter's requests read. None
 * of its fields is read here, so it writes none; CREATOR rebuilds it on the receiving side of a
 * binder call.
 */
public final class zzl implements Parcelable {
    public static final Creator<zzl> CREATOR = new Creator<zzl>() {
        @Override
        public zzl createFromParcel(Parcel source) {
            return new zzl();
        }

        @Override
        public zzl[] newArray(int size) {
            return new zzl[size];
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
