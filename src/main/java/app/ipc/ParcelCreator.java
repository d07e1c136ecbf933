package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CallInfo from a parcel; newArray gives correctly typed arrays.
 */
final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        return new CallInfo(p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallInfo[size];
    }
}
