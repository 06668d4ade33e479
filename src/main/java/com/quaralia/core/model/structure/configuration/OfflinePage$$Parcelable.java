/*
 * Carries an OfflinePage through an Android Parcel as a Parceler wrapper. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and pass it to the static write and read,
 * which also hand it on to TypedUrl$$Parcelable, so an object met twice in one parcel is written
 * in full once and afterwards only as its key. read must consume values in the same order write
 * emits them: key, id, then link.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OfflinePage$$Parcelable
    implements Parcelable, ParcelWrapper<OfflinePage>
{

    private OfflinePage offlinePage;

    public OfflinePage$$Parcelable(OfflinePage offlinepage) {
        offlinePage = offlinepage;
    }

    public int describeContents() {
        return 0;
    }

    public OfflinePage getParcel() {
        return offlinePage;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(offlinePage, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<OfflinePage$$Parcelable> CREATOR = new Parcelable.Creator<OfflinePage$$Parcelable>() {

        public OfflinePage$$Parcelable createFromParcel(Parcel parcel) {
            return new OfflinePage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OfflinePage$$Parcelable[] newArray(int i) {
            return new OfflinePage$$Parcelable[i];
        }

    }
    ;

    /**
     * Returns the instance already rebuilt for a known key, or reads the fields and registers the
     * new object; a key that is still only reserved means the object's own construction is in
     * progress.
     */
    public static OfflinePage read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if (identitycollection.containsKey(i)) {
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OfflinePage)identitycollection.get(i);
        } else {
            // Reserve a slot first so that a reference loop back to this instance is detected.
            int j = identitycollection.reserve();
            OfflinePage offlinepage = new OfflinePage(parcel.readString(), TypedUrl$$Parcelable.read(parcel, identitycollection));
            identitycollection.put(j, offlinepage);
            // Storing it under the key read from the parcel lets later back-references carrying
            // that key resolve to this same instance.
            identitycollection.put(i, offlinepage);
            return offlinepage;
        }
    }

    public static void write(OfflinePage offlinepage, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(offlinepage);
        // An object already written in this parcel is emitted as its key alone, so a second
        // reference costs a single int.
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identitycollection.put(offlinepage));
            parcel.writeString(offlinepage.id);
            TypedUrl$$Parcelable.write(offlinepage.link, parcel, i, identitycollection);
        }
    }

}
