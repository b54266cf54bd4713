/*
 * Parcelable creator that ignores the parcel's contents, returning a new default AudioItem each
 * time and AudioItem arrays of the given size.
 */
package com.mivorio.dev533261.app559058;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AudioItem[size];
    }
}
