/*
 * A Parcelable with no fields: writeToParcel adds nothing, so CREATOR, an AudioItemCreator,
 * rebuilds an instance from the class name alone, and only this package can construct one.
 */
package com.mivorio.dev533261.app559058;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data through a Parcel: it writes nothing, and its creator reads nothing.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }
}
