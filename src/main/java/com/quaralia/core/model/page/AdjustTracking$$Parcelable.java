/*
 * Wraps an AdjustTracking so Android can pass it through a Parcel, using Parceler's identity
 * bookkeeping. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to
 * the static write and read, which other wrappers can also call with a shared collection. An
 * object already seen by that collection is written as its integer key alone. A new one gets a key
 * followed by eventType and then token. read must consume exactly this sequence, so the two
 * methods have to change together.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdjustTracking$$Parcelable implements Parcelable, ParcelWrapper<AdjustTracking> {
    private AdjustTracking adjustTracking;

    /**
     * Android finds this field by name when rebuilding the wrapper; each rebuild starts an empty
     * IdentityCollection, so keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<AdjustTracking$$Parcelable> CREATOR
            = new Creator<AdjustTracking$$Parcelable>() {
        @Override
        public AdjustTracking$$Parcelable createFromParcel(Parcel parcel) {
            return new AdjustTracking$$Parcelable(AdjustTracking$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AdjustTracking$$Parcelable[] newArray(int size) {
            return new AdjustTracking$$Parcelable[size];
        }
    };

    public AdjustTracking$$Parcelable(AdjustTracking tracking) {
        this.adjustTracking = tracking;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AdjustTracking$$Parcelable.write(this.adjustTracking, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdjustTracking getParcel() {
        return this.adjustTracking;
    }

    public static AdjustTracking read(Parcel parcel, IdentityCollection identityCollection) {
        AdjustTracking adjustTracking = null;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                adjustTracking = (AdjustTracking) identityCollection.get(identity);
            }
        } else {
            // The slot is reserved before the fields are read so the reader hands out keys in the
            // same order as the writer's put calls; a read that met this identity before put fills
            // the slot would take the isReserved branch and throw.
            int reservation = identityCollection.reserve();
            String eventType = parcel.readString();
            String token = parcel.readString();
            // Argument order follows the Lombok all-args constructor: eventType, then token.
            AdjustTracking tracking = new AdjustTracking(eventType, token);
            identityCollection.put(reservation, tracking);
            identityCollection.put(identity, tracking);
            adjustTracking = tracking;
        }

        return adjustTracking;
    }

    public static void write(AdjustTracking adjustTracking, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this object has not yet been written through this collection.
        int identity = identityCollection.getKey(adjustTracking);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(adjustTracking));
            parcel.writeString(adjustTracking.eventType);
            parcel.writeString(adjustTracking.token);
        }
    }
}
