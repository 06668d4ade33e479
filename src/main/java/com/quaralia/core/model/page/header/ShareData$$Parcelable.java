/*
 * Converts a ShareData to and from an Android Parcel as an int id followed by its title and url
 * strings. write and read must agree on that order, because Parcel values carry no names. The
 * shared IdentityCollection stores an instance already written earlier in the same parcel as its
 * id alone, and lets read return that same object instead of a copy. An id that is still reserved
 * and is met again while building makes read throw.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShareData$$Parcelable implements Parcelable, ParcelWrapper<com.quaralia.core.model.page.header.ShareData> {
    public static final ShareData$$Parcelable.Creator<ShareData$$Parcelable> CREATOR = new ShareData$$Parcelable.Creator<ShareData$$Parcelable>() {
        public ShareData$$Parcelable createFromParcel(Parcel parcel) {
            return new ShareData$$Parcelable(ShareData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ShareData$$Parcelable[] newArray(int size) {
            return new ShareData$$Parcelable[size];
        }
    };
    private com.quaralia.core.model.page.header.ShareData shareData;

    public ShareData$$Parcelable(com.quaralia.core.model.page.header.ShareData shareData) {
        this.shareData = shareData;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.shareData, parcel, flags, new IdentityCollection());
    }

    public static void write(com.quaralia.core.model.page.header.ShareData shareData, Parcel parcel, int flags, IdentityCollection identity) {
        // An instance already written is stored only as a reference to its earlier id
        int identityHash = identity.getKey(shareData);
        // getKey yields -1 when this instance has not been written yet, and any other value is its
        // earlier id.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(shareData));
            parcel.writeString(shareData.title);
            parcel.writeString(shareData.url);
        }
    }

    public static com.quaralia.core.model.page.header.ShareData read(Parcel parcel, IdentityCollection identity) {
        int parcelerId = parcel.readInt();
        if (identity.containsKey(parcelerId)) {
            if (identity.isReserved(parcelerId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.quaralia.core.model.page.header.ShareData) identity.get(parcelerId);
            }
        } else {
            // Reserve an id while the instance is being built to detect loops
            int realId = identity.reserve();
            // Java evaluates the two readString arguments left to right, so the first string
            // becomes title and the second url, matching the order write used.
            com.quaralia.core.model.page.header.ShareData shareData = new com.quaralia.core.model.page.header.ShareData(parcel.readString(), parcel.readString());
            // The reserved slot is filled first so isReserved no longer reports it. Then the
            // writer's id is mapped, so later references in the parcel return this object.
            identity.put(realId, shareData);
            identity.put(parcelerId, shareData);
            return shareData;
        }
    }

    public com.quaralia.core.model.page.header.ShareData getParcel() {
        return this.shareData;
    }
}
