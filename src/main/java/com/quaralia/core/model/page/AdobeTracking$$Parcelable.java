/*
 * Parcels an AdobeTracking, a page string plus an optional string map, with the same identity
 * scheme as the other wrappers here. The static write emits the object's key and then page. It
 * then writes either -1 for a null map or the entry count followed by alternating keys and values.
 * read consumes exactly that sequence and rebuilds the object through the all-args constructor.
 * Objects already written through the same IdentityCollection shrink to their key alone, and a key
 * read back resolves to the instance built earlier.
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

public class AdobeTracking$$Parcelable implements Parcelable, ParcelWrapper<AdobeTracking> {

    private AdobeTracking adobeTracking;

    /**
     * Android looks this field up by name; each call starts an empty IdentityCollection.
     */
    public static final Parcelable.Creator<AdobeTracking$$Parcelable> CREATOR =
            new Parcelable.Creator<AdobeTracking$$Parcelable>() {
        @Override
        public AdobeTracking$$Parcelable createFromParcel(Parcel parcel) {
            return new AdobeTracking$$Parcelable(AdobeTracking$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AdobeTracking$$Parcelable[] newArray(int size) {
            return new AdobeTracking$$Parcelable[size];
        }

    };

    public AdobeTracking$$Parcelable(AdobeTracking tracking) {
        this.adobeTracking = tracking;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AdobeTracking$$Parcelable.write(this.adobeTracking, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdobeTracking getParcel() {
        return this.adobeTracking;
    }


    public static AdobeTracking read(Parcel parcel, IdentityCollection identityCollection) {
        AdobeTracking adobeTracking = null;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                adobeTracking = (AdobeTracking) identityCollection.get(identity);
            }
        } else {
            int reservation = identityCollection.reserve();
            String page = parcel.readString();
            // A negative count stands for a null map, so null and empty stay distinct: null writes
            // -1 and reads back as null, while an empty map writes 0 and reads back as an empty
            // HashMap.
            int size = parcel.readInt();
            Map<String, String> customParams = null;
            if (size < 0) {
                customParams = null;
            } else {
                // The result is always a HashMap whatever map type was written, so the source
                // map's iteration order is not kept.
                HashMap<String, String> map = new HashMap<>(MapsUtil.initialHashMapCapacity(size));

                for (int index = 0; index < size; index++) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    map.put(key, value);
                }
                customParams = map;
            }
            AdobeTracking tracking = new AdobeTracking(page, customParams);

            identityCollection.put(reservation, tracking);
            identityCollection.put(identity, tracking);
            adobeTracking = tracking;
        }
        return adobeTracking;
    }


    public static void write(AdobeTracking adobeTracking, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(adobeTracking);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(adobeTracking));
            parcel.writeString(adobeTracking.page);

            if (adobeTracking.customParams == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(adobeTracking.customParams.size());

                // Entries go out in the map's iteration order; for {"a":"1"} the parcel gets 1,
                // "a", "1" after the page string.
                for (Map.Entry<String, String> entry : adobeTracking.customParams.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
        }
    }

}
