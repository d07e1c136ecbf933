/*
 * Parcelable value holding one analytics event: a timestamp, three strings and a long value.
 * writeToParcel and the Parcel constructor must keep the same field order (time, category, action,
 * label, value), or the fields shift on the receiving side.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tracked event with the time it was made.
 */
public final class TrackedEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    public final long time;
    public final String category;
    public final String action;
    public final String label;
    public final long value;

    public TrackedEvent(long time, String category, String action, String label, long value) {
        this.time = time;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    TrackedEvent(Parcel p) {
        // Java evaluates the arguments left to right, so the reads run in the order writeToParcel
        // wrote them.
        this(p.readLong(), p.readString(), p.readString(), p.readString(), p.readLong());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeLong(time);
        p.writeString(category);
        p.writeString(action);
        p.writeString(label);
        p.writeLong(value);
    }
}
