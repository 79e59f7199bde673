/*
 * Rebuilds LockPatternView.SavedState objects from a Parcel and allocates arrays of them. The raw
 * Parcelable.Creator methods delegate to typed helpers.
 */
package com.galravio.views;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    public LockPatternView.SavedState parseParcel(Parcel in) {
        return new LockPatternView.SavedState(in);
    }

    public LockPatternView.SavedState[] newSavedStateArray(int size) {
        return new LockPatternView.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        // The returned array's runtime type is SavedState[], so callers can cast it to that type
        // safely.
        return newSavedStateArray(size);
    }
}
