package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's native ad options parcelable that the mediation adapter's native
 * request reads. None of its fields is read here, so it writes none; CREATOR rebuilds it on the
 * receiving side of a binder call.
 */
public final class zzblz implements Parcelable {
    public static final Creator<zzblz> CREATOR = new Creator<zzblz>() {
        @Override
        public zzblz createFromParcel(Parcel source) {
            return new zzblz();
        }

        @Override
        public zzblz[] newArray(int size) {
            return new zzblz[size];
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
