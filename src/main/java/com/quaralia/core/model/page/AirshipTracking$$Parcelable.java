/*
 * Parcels an AirshipTracking made of type, name and an optional string map. For a first
 * appearance, the static write emits the object's key, then type and name. After those comes -1
 * for a null map, or the entry count followed by alternating keys and values. read consumes the
 * same sequence and rebuilds through the all-args constructor. The CREATOR and writeToParcel each
 * open a fresh IdentityCollection, while callers that embed this type pass their own so repeated
 * references collapse to one key.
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

public class AirshipTracking$$Parcelable implements Parcelable, ParcelWrapper<AirshipTracking> {

    private AirshipTracking airshipTracking;

    public static final Parcelable.Creator<AirshipTracking$$Parcelable> CREATOR =
            new Creator<AirshipTracking$$Parcelable>() {
        @Override
        public AirshipTracking$$Parcelable createFromParcel(Parcel parcel) {
            return new AirshipTracking$$Parcelable(AirshipTracking$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AirshipTracking$$Parcelable[] newArray(int size) {
            return new AirshipTracking$$Parcelable[size];
        }

    };

    public AirshipTracking$$Parcelable(AirshipTracking tracking) {
        this.airshipTracking = tracking;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AirshipTracking$$Parcelable.write(this.airshipTracking, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AirshipTracking getParcel() {
        return this.airshipTracking;
    }

    public static AirshipTracking read(Parcel parcel, IdentityCollection identityCollection) {
        AirshipTracking airshipTracking = null;
        int identity = parcel.readInt();
        // A key already in the collection is either a finished instance, which is returned as is,
        // or a slot still reserved by an unfinished read, which signals a reference loop that
        // cannot be rebuilt.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                airshipTracking = (AirshipTracking) identityCollection.get(identity);
            }
        } else {
            int reservation = identityCollection.reserve();
            String type = parcel.readString();
            String name = parcel.readString();
            // Example: for a map with two entries the parcel holds 2, then key1, value1, key2,
            // value2; -1 yields null and 0 an empty HashMap.
            int size = parcel.readInt();
            Map<String, String> customParams = null;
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
            // Arguments follow the field order type, name, customParams that the Lombok all-args
            // constructor expects.
            AirshipTracking tracking = new AirshipTracking(type, name, customParams);
            identityCollection.put(reservation, tracking);
            identityCollection.put(identity, tracking);
            airshipTracking = tracking;
        }

        return airshipTracking;
    }

    public static void write(AirshipTracking airshipTracking, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(airshipTracking);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the key for a first appearance; the reader calls reserve at
            // the matching point, so its numbering follows the writer's.
            parcel.writeInt(identityCollection.put(airshipTracking));
            parcel.writeString(airshipTracking.type);
            parcel.writeString(airshipTracking.name);

            if (airshipTracking.customParams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(airshipTracking.customParams.size());

                for (Map.Entry<String, String> entry : airshipTracking.customParams.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
        }
    }

}
