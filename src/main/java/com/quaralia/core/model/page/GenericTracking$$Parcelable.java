/*
 * Parcels a GenericTracking with the same identity scheme as the other wrappers: the first
 * appearance of an instance writes its identity and fields, and a repeat writes only the identity.
 * Fields go out in a fixed order: eventType, the customParams map, then contentType and contentId.
 * read must consume them in exactly that order. Both GenericContent fields are delegated to
 * GenericContent$$Parcelable with the same IdentityCollection. If both refer to one instance, the
 * second is written as an identity only and read back as that same object.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenericTracking$$Parcelable implements Parcelable, ParcelWrapper<GenericTracking> {
    private GenericTracking genericTracking;

    public static final Parcelable.Creator<GenericTracking$$Parcelable> CREATOR = new Parcelable.Creator<GenericTracking$$Parcelable>() {
        @Override
        public GenericTracking$$Parcelable createFromParcel(Parcel parcel) {
            return new GenericTracking$$Parcelable(GenericTracking$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GenericTracking$$Parcelable[] newArray(int size) {
            return new GenericTracking$$Parcelable[size];
        }
    };

    public GenericTracking$$Parcelable(GenericTracking genericTracking) {
        this.genericTracking = genericTracking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.genericTracking, parcel, flags, new IdentityCollection());
    }

    public static GenericTracking read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        int reservation;
        // A reserved identity belongs to an object whose read has not finished, meaning it is
        // referenced from inside itself. It cannot be built with its constructor, so reading
        // aborts.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (GenericTracking) identityMap.get(identity);
            }
        } else {
            reservation = identityMap.reserve();
            String eventType = parcel.readString();
            HashMap<String, String> customParams;
            int size = parcel.readInt();
            // a negative size marks a null map
            if (size < 0) {
                customParams = null;
            } else {
                // Entries are read as key, value pairs, size times; a size of 2, for example,
                // consumes four strings. Reading into a HashMap does not keep the writer's
                // iteration order.
                customParams = new HashMap<>(MapsUtil.initialHashMapCapacity(size));

                for (int index = 0; index < size; ++index) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    customParams.put(key, value);
                }
            }

            // Passing the same identityMap lets a GenericContent already seen in this parcel come
            // back as the instance built earlier.
            GenericContent contentType = GenericContent$$Parcelable.read(parcel, identityMap);
            GenericContent contentId = GenericContent$$Parcelable.read(parcel, identityMap);
            GenericTracking genericTracking = new GenericTracking(eventType, customParams, contentType, contentId);
            identityMap.put(reservation, genericTracking);
            identityMap.put(identity, genericTracking);
            return genericTracking;
        }
    }

    public static void write(GenericTracking genericTracking, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(genericTracking);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(genericTracking);
            parcel.writeInt(identity);
            parcel.writeString(genericTracking.eventType);
            Map<String, String> customParams = genericTracking.customParams;
            // -1 stands for a null map, which read turns back into null; an empty map writes 0 and
            // reads back as an empty map.
            if (customParams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(customParams.size());

                for (Map.Entry<String, String> entry : genericTracking.customParams.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }

            GenericContent$$Parcelable.write(genericTracking.contentType, parcel, flags, identityMap);
            GenericContent$$Parcelable.write(genericTracking.contentId, parcel, flags, identityMap);
        }
    }

    @Override
    public GenericTracking getParcel() {
        return this.genericTracking;
    }
}
