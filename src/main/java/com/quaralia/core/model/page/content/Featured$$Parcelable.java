/*
 * Lets a Featured item be written to and rebuilt from an Android Parcel as three strings: url,
 * text, then logoUrl. write and read share an IdentityCollection per pass, so an instance met
 * again is sent only as its key and comes back as the same object. writeToParcel and the CREATOR
 * each begin a new collection, and read must mirror write field for field.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Featured$$Parcelable implements Parcelable, ParcelWrapper<Featured> {
    private Featured featured;

    public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Parcelable.Creator<Featured$$Parcelable>() {
        public Featured$$Parcelable createFromParcel(Parcel parcel) {
            return new Featured$$Parcelable(Featured$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Featured$$Parcelable[] newArray(int size) {
            return new Featured$$Parcelable[size];
        }
    };

    public Featured$$Parcelable(Featured featured) {
        this.featured = featured;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(featured, parcel, flags, new IdentityCollection());
    }

    public static void write(Featured featured, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means the instance is not yet written in this pass. Any other value is written alone
        // and the strings are skipped.
        int identity = identityCollection.getKey(featured);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registering before writing the strings fixes the key that read will later use for
            // this instance.
            parcel.writeInt(identityCollection.put(featured));
            parcel.writeString(featured.url);
            parcel.writeString(featured.text);
            parcel.writeString(featured.logoUrl);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Featured getParcel() {
        return featured;
    }

    public static Featured read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key marks an object still being built, so deserialization stops with an
            // exception instead of returning it half made.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Featured) identityCollection.get(identity);
        } else {
            // The slot stays reserved while the three strings are read and is filled by the first
            // put below.
            int key = identityCollection.reserve();
            String url = parcel.readString();
            String text = parcel.readString();
            String logoUrl = parcel.readString();
            Featured featured = new Featured(url, text, logoUrl);
            identityCollection.put(key, featured);
            // The second put maps the identity from the parcel to the finished object, so a
            // repeated key later in the same pass returns this instance.
            identityCollection.put(identity, featured);
            return featured;
        }
    }
}
