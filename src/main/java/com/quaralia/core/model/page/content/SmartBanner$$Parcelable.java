/*
 * Carries a SmartBanner through an Android Parcel as three strings: id, type, then template. write
 * and read share one IdentityCollection per pass, so a banner written before is sent again as its
 * key alone and read back as the same object. writeToParcel and the CREATOR each create a new
 * collection, and read must take the strings in the same order write emitted them.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SmartBanner$$Parcelable implements Parcelable, ParcelWrapper<SmartBanner> {
    private SmartBanner smartBanner;

    public static final Parcelable.Creator<SmartBanner$$Parcelable> CREATOR = new Parcelable.Creator<SmartBanner$$Parcelable>() {
        public SmartBanner$$Parcelable createFromParcel(Parcel parcel) {
            return new SmartBanner$$Parcelable(SmartBanner$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SmartBanner$$Parcelable[] newArray(int size) {
            return new SmartBanner$$Parcelable[size];
        }
    };

    public SmartBanner$$Parcelable(SmartBanner smartBanner) {
        this.smartBanner = smartBanner;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(smartBanner, parcel, flags, new IdentityCollection());
    }

    public static void write(SmartBanner smartBanner, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for a banner not yet written in this pass. Any other value is written by
        // itself and all three strings are skipped.
        int identity = identityCollection.getKey(smartBanner);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is written first so read can decide between reusing an object and building
            // one.
            parcel.writeInt(identityCollection.put(smartBanner));
            parcel.writeString(smartBanner.id);
            parcel.writeString(smartBanner.type);
            parcel.writeString(smartBanner.template);
        }
    }

    public int describeContents() {
        return 0;
    }

    public SmartBanner getParcel() {
        return smartBanner;
    }

    public static SmartBanner read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // The reserved key belongs to a banner whose construction has not finished, so it
            // cannot be returned.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SmartBanner) identityCollection.get(identity);
        } else {
            // The reservation is held while id, type and template are read and is replaced by the
            // first put below.
            int key = identityCollection.reserve();
            String id = parcel.readString();
            String type = parcel.readString();
            String template = parcel.readString();
            SmartBanner smartBanner = new SmartBanner(id, type, template);
            identityCollection.put(key, smartBanner);
            // After this put, a repeated key in the same pass returns this banner.
            identityCollection.put(identity, smartBanner);
            return smartBanner;
        }
    }
}
