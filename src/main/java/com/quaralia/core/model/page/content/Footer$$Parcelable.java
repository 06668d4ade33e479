/*
 * Writes a Footer to an Android Parcel as its title followed by its TypedUrl link, and reads both
 * back in that order. The link is handed to TypedUrl$$Parcelable with the same IdentityCollection,
 * so identity keys stay unique across nested objects in one pass and a shared instance is written
 * once. writeToParcel and the CREATOR each begin a new collection.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Footer$$Parcelable implements Parcelable, ParcelWrapper<Footer> {
    private Footer footer;

    public static final Parcelable.Creator<Footer$$Parcelable> CREATOR = new Parcelable.Creator<Footer$$Parcelable>() {
        public Footer$$Parcelable createFromParcel(Parcel parcel) {
            return new Footer$$Parcelable(Footer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Footer$$Parcelable[] newArray(int size) {
            return new Footer$$Parcelable[size];
        }
    };

    public Footer$$Parcelable(Footer footer) {
        this.footer = footer;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(footer, parcel, flags, new IdentityCollection());
    }

    public static void write(Footer footer, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(footer);
        // A key other than -1 means this footer was already written in the pass, so neither the
        // title nor the link is repeated.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(footer));
            parcel.writeString(footer.title);
            // Passing the same collection keeps the link's keys in one sequence with the footer's,
            // so repeated links also shrink to a key.
            TypedUrl$$Parcelable.write(footer.link, parcel, flags, identityCollection);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Footer getParcel() {
        return footer;
    }

    public static Footer read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Footer) identityCollection.get(identity);
        } else {
            // Reserving before the nested read of the link marks this footer as unfinished for the
            // whole time that read runs.
            int key = identityCollection.reserve();
            String title = parcel.readString();
            // This read must follow the title, matching the order in which write emitted the two
            // fields.
            TypedUrl link = TypedUrl$$Parcelable.read(parcel, identityCollection);
            Footer footer = new Footer(title, link);
            identityCollection.put(key, footer);
            // Mapping the parcel's identity to the finished footer lets any later occurrence of
            // the same key return this object.
            identityCollection.put(identity, footer);
            return footer;
        }
    }
}
