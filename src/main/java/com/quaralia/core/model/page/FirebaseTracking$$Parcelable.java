/*
 * Parcels a FirebaseTracking, an event type plus an optional string map. When a first appearance
 * is written, the parcel gets the object's key, eventType, and then -1 for a null map or the entry
 * count followed by alternating keys and values. An object already keyed in the collection
 * produces only its key. read takes the same path in reverse, resolving a known key to the stored
 * instance and otherwise building a new one, so write and read must list fields in the same order.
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

public class FirebaseTracking$$Parcelable implements Parcelable, ParcelWrapper<FirebaseTracking> {

    private FirebaseTracking firebaseTracking;

    /**
     * Android requires this static field to rebuild the wrapper; each rebuild starts an empty
     * IdentityCollection, so keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<FirebaseTracking$$Parcelable> CREATOR =
            new Creator<FirebaseTracking$$Parcelable>() {
                @Override
                public FirebaseTracking$$Parcelable createFromParcel(Parcel parcel) {
                    return new FirebaseTracking$$Parcelable(FirebaseTracking$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public FirebaseTracking$$Parcelable[] newArray(int size) {
                    return new FirebaseTracking$$Parcelable[size];
                }

            };

    public FirebaseTracking$$Parcelable(FirebaseTracking tracking) {
        this.firebaseTracking = tracking;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FirebaseTracking$$Parcelable.write(this.firebaseTracking, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FirebaseTracking getParcel() {
        return this.firebaseTracking;
    }


    public static FirebaseTracking read(Parcel parcel, IdentityCollection identityCollection) {
        FirebaseTracking firebaseTracking = null;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                firebaseTracking = (FirebaseTracking) identityCollection.get(identity);
            }
        } else {
            // Reserving before the fields are read mirrors the writer, whose put happens before
            // its fields, keeping the keys on both sides in step.
            int reservation = identityCollection.reserve();
            String eventType = parcel.readString();
            int size = parcel.readInt();
            Map<String, String> customParams = null;
            // Example: a null map was written as -1 and reads back as null; a one-entry map was
            // written as 1, key, value and reads back as a one-entry HashMap.
            if (size < 0) {
                customParams = null;
            } else {
                HashMap<String, String> map = new HashMap<>(MapsUtil.initialHashMapCapacity(size));

                for (int index = 0; index < size; index++) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    map.put(key, value);
                }
                customParams = map;
            }
            FirebaseTracking tracking = new FirebaseTracking(eventType, customParams);
            // The instance is stored both under the reserved slot, filling it, and under the key
            // from the parcel, so later references to that key resolve to this object.
            identityCollection.put(reservation, tracking);
            identityCollection.put(identity, tracking);
            firebaseTracking = tracking;
        }
        return firebaseTracking;
    }


    public static void write(FirebaseTracking firebaseTracking, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(firebaseTracking);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(firebaseTracking));
            parcel.writeString(firebaseTracking.eventType);

            if (firebaseTracking.customParams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(firebaseTracking.customParams.size());

                for (Map.Entry<String, String> entry : firebaseTracking.customParams.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
        }
    }

}
