/*
 * Lets a Share travel through an Android Parcel by wrapping it and handing the field bytes to the
 * ShareData wrapper. Writing puts an int id and then the nested ShareData, and reading consumes
 * the same id and rebuilds the nested data before it constructs the Share. Both directions pass
 * one IdentityCollection through every nested call, so an object seen twice in one parcel is
 * written once and read back as the same instance. CREATOR and writeToParcel each start with a
 * fresh collection, so this sharing holds only within a single parcel.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Share$$Parcelable implements Parcelable, ParcelWrapper<com.quaralia.core.model.page.header.Share> {
    /**
     * Android calls this to unmarshal. Each call begins with an empty identity map, so ids are
     * never matched against those from another parcel.
     */
    public static final Share$$Parcelable.Creator<Share$$Parcelable> CREATOR = new Share$$Parcelable.Creator<Share$$Parcelable>() {
        public Share$$Parcelable createFromParcel(Parcel parcel) {
            return new Share$$Parcelable(Share$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Share$$Parcelable[] newArray(int size) {
            return new Share$$Parcelable[size];
        }
    };
    private com.quaralia.core.model.page.header.Share share;

    public Share$$Parcelable(com.quaralia.core.model.page.header.Share share) {
        this.share = share;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.share, parcel, flags, new IdentityCollection());
    }

    public static void write(com.quaralia.core.model.page.header.Share share, Parcel parcel, int flags, IdentityCollection identity) {
        // An instance already written is stored only as a reference to its earlier id
        int identityHash = identity.getKey(share);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            // put assigns the id the reader will see. It runs before the nested write so that a
            // back-reference inside the data resolves to this Share.
            parcel.writeInt(identity.put(share));
            ShareData$$Parcelable.write(share.data, parcel, flags, identity);
        }
    }

    public static com.quaralia.core.model.page.header.Share read(Parcel parcel, IdentityCollection identity) {
        int parcelerId = parcel.readInt();
        if (identity.containsKey(parcelerId)) {
            if (identity.isReserved(parcelerId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.quaralia.core.model.page.header.Share) identity.get(parcelerId);
            }
        } else {
            // Reserve an id while the instance is being built to detect loops
            int realId = identity.reserve();
            com.quaralia.core.model.page.header.Share share = new com.quaralia.core.model.page.header.Share(ShareData$$Parcelable.read(parcel, identity));
            identity.put(realId, share);
            identity.put(parcelerId, share);
            return share;
        }
    }

    public com.quaralia.core.model.page.header.Share getParcel() {
        return this.share;
    }
}
