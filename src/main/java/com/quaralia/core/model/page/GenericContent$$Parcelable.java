/*
 * Converts a GenericContent to and from an Android Parcel for the Parceler library. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and pass it to the static write or read. Other
 * wrappers, such as GenericTracking$$Parcelable, call those static methods directly with their own
 * shared collection. An instance is written as an integer identity, followed by customKey and
 * value only on its first appearance. A repeat writes the identity alone, and read returns the
 * instance already built for it.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenericContent$$Parcelable implements Parcelable, ParcelWrapper<GenericContent> {
    private GenericContent genericContent;

    /**
     * Android finds this static field by name when unparcelling; each call rebuilds a complete
     * object graph with a new identity table.
     */
    public static final Parcelable.Creator<GenericContent$$Parcelable> CREATOR = new Parcelable.Creator<GenericContent$$Parcelable>() {
        @Override
        public GenericContent$$Parcelable createFromParcel(Parcel parcel) {
            return new GenericContent$$Parcelable(GenericContent$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GenericContent$$Parcelable[] newArray(int size) {
            return new GenericContent$$Parcelable[size];
        }
    };

    public GenericContent$$Parcelable(GenericContent genericContent) {
        this.genericContent = genericContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.genericContent, parcel, flags, new IdentityCollection());
    }

    public static GenericContent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        int reservation;
        if (identityMap.containsKey(identity)) {
            // An identity that is only reserved belongs to an object still being read, so the data
            // refers back into itself and cannot be rebuilt through the constructor.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (GenericContent) identityMap.get(identity);
            }
        } else {
            reservation = identityMap.reserve();
            // The two strings must be read in the order write emits them, customKey then value; a
            // null string comes back as null.
            String customKey = parcel.readString();
            String value = parcel.readString();
            GenericContent genericContent = new GenericContent(customKey, value);
            identityMap.put(reservation, genericContent);
            identityMap.put(identity, genericContent);
            return genericContent;
        }
    }

    public static void write(GenericContent genericContent, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(genericContent);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(genericContent);
            parcel.writeInt(identity);
            parcel.writeString(genericContent.customKey);
            parcel.writeString(genericContent.value);
        }
    }

    @Override
    public GenericContent getParcel() {
        return this.genericContent;
    }
}
