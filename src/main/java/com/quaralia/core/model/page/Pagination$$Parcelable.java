/*
 * Parcels a Pagination as its identity followed by the next and prev links, each handed to
 * TypedUrl$$Parcelable with the shared IdentityCollection. read rebuilds the two links in the same
 * order and then constructs the Pagination. It registers the result under both its reservation and
 * its identity, so later references in the same parcel resolve to this instance.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Pagination$$Parcelable implements Parcelable, ParcelWrapper<Pagination> {
    private Pagination pagination;

    public static final Parcelable.Creator<Pagination$$Parcelable> CREATOR = new Parcelable.Creator<Pagination$$Parcelable>() {
        @Override
        public Pagination$$Parcelable createFromParcel(Parcel parcel) {
            return new Pagination$$Parcelable(Pagination$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Pagination$$Parcelable[] newArray(int size) {
            return new Pagination$$Parcelable[size];
        }
    };

    public Pagination$$Parcelable(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.pagination, parcel, flags, new IdentityCollection());
    }

    public static Pagination read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        int reservation;
        // Reaching a reserved identity means this Pagination is referenced from within its own
        // links, which constructor-based rebuilding cannot satisfy, so an exception is thrown.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Pagination) identityMap.get(identity);
            }
        } else {
            reservation = identityMap.reserve();
            // next must be read before prev to mirror write; swapping the order on one side only
            // would exchange the two links.
            TypedUrl next = TypedUrl$$Parcelable.read(parcel, identityMap);
            TypedUrl prev = TypedUrl$$Parcelable.read(parcel, identityMap);
            Pagination pagination = new Pagination(next, prev);
            identityMap.put(reservation, pagination);
            identityMap.put(identity, pagination);
            return pagination;
        }
    }

    public static void write(Pagination pagination, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An identity other than -1 means this object was already written into this parcel, so
        // only its number is emitted.
        int identity = identityMap.getKey(pagination);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(pagination);
            parcel.writeInt(identity);
            TypedUrl$$Parcelable.write(pagination.next, parcel, flags, identityMap);
            TypedUrl$$Parcelable.write(pagination.prev, parcel, flags, identityMap);
        }
    }

    @Override
    public Pagination getParcel() {
        return this.pagination;
    }
}
