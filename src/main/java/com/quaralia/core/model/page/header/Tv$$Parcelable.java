/*
 * Writes a Tv into an Android Parcel as an id, an enabled flag and its nested link and popup, and
 * reads it back in the same order. The link and popup go through their own wrappers with the same
 * IdentityCollection. An object shared between them and other parts of one parcel is therefore
 * written once and restored as a single instance.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tv$$Parcelable implements Parcelable, ParcelWrapper<Tv> {
    public static final Tv$$Parcelable.Creator<Tv$$Parcelable> CREATOR = new Tv$$Parcelable.Creator<Tv$$Parcelable>() {
        public Tv$$Parcelable createFromParcel(Parcel parcel) {
            return new Tv$$Parcelable(Tv$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Tv$$Parcelable[] newArray(int size) {
            return new Tv$$Parcelable[size];
        }
    };
    private Tv tv;

    public Tv$$Parcelable(Tv tv) {
        this.tv = tv;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.tv, parcel, flags, new IdentityCollection());
    }

    public static void write(Tv tv, Parcel parcel, int flags, IdentityCollection identity) {
        // An instance already written is stored only as a reference to its earlier id
        int identityHash = identity.getKey(tv);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(tv));
            // The flag is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(tv.enabled ? 1 : 0);
            TypedUrl$$Parcelable.write(tv.link, parcel, flags, identity);
            MessagePopup$$Parcelable.write(tv.messagePopup, parcel, flags, identity);
        }
    }

    public static Tv read(Parcel parcel, IdentityCollection identity) {
        int parcelerId = parcel.readInt();
        if (identity.containsKey(parcelerId)) {
            if (identity.isReserved(parcelerId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Tv) identity.get(parcelerId);
            }
        } else {
            // Reserve an id while the instance is being built to detect loops
            int realId = identity.reserve();
            // Constructor arguments are evaluated left to right, which consumes the flag, then the
            // link, then the popup, matching write. Reordering either side misreads every later
            // value in the parcel.
            Tv tv = new Tv(parcel.readInt() == 1, TypedUrl$$Parcelable.read(parcel, identity), MessagePopup$$Parcelable.read(parcel, identity));
            // The placeholder from reserve is replaced before the writer's id is mapped to the
            // same object.
            identity.put(realId, tv);
            identity.put(parcelerId, tv);
            return tv;
        }
    }

    public Tv getParcel() {
        return this.tv;
    }
}
