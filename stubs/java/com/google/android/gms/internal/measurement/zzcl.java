package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's initialisation parcelable that the measurement proxy's
 * initializeWithConfig sends. None of its fields is read here, so it writes none; CREATOR rebuilds
 * it on the receiving side of a binder call.
 */
public final class zzcl implements Parcelable {
    public static final Creator<zzcl> CREATOR = new Creator<zzcl>() {
        @Override
        public zzcl createFromParcel(Parcel source) {
            return new zzcl();
        }

        @Override
        public zzcl[] newArray(int size) {
            return new zzcl[size];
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
