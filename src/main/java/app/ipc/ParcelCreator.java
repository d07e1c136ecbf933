package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TrackedEvent from a parcel; newArray gives correctly typed arrays.
 */
final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        return new TrackedEvent(p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TrackedEvent[size];
    }
}
