/*
 * Wraps a DfpMpu so it can travel in an Android Parcel, writing and reading its fields in one
 * fixed order: id, type, the custom parameter map, template, size, adUnit. The static write and
 * read methods share one IdentityCollection for a whole pass. An instance seen twice is written
 * once and afterwards only as its integer key, and it is read back as the same object.
 * writeToParcel and the CREATOR each start a fresh collection, and read must consume exactly what
 * write produced.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DfpMpu$$Parcelable implements Parcelable, ParcelWrapper<DfpMpu> {
    private DfpMpu dfpMpu;

    public static final Parcelable.Creator<DfpMpu$$Parcelable> CREATOR = new Parcelable.Creator<DfpMpu$$Parcelable>() {
        public DfpMpu$$Parcelable createFromParcel(Parcel parcel) {
            return new DfpMpu$$Parcelable(DfpMpu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DfpMpu$$Parcelable[] newArray(int size) {
            return new DfpMpu$$Parcelable[size];
        }
    };

    public DfpMpu$$Parcelable(DfpMpu dfpMpu) {
        this.dfpMpu = dfpMpu;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(dfpMpu, parcel, flags, new IdentityCollection());
    }

    public static void write(DfpMpu dfpMpu, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 when this instance has not yet been written in the current pass.
        // Otherwise only its key goes out and every field is skipped.
        int identity = identityCollection.getKey(dfpMpu);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read will store the instance under. It is written before
            // the fields so the leading int always identifies the instance.
            parcel.writeInt(identityCollection.put(dfpMpu));
            parcel.writeString(dfpMpu.id);
            parcel.writeString(dfpMpu.type);
            // a size of -1 marks a null map
            if (dfpMpu.customParams == null) {
                parcel.writeInt(-1);
            } else {
                // Each entry follows as key then value, so a map of 2 entries costs one int plus
                // four strings.
                parcel.writeInt(dfpMpu.customParams.size());
                for (Map.Entry<java.lang.String, java.lang.String> entry : dfpMpu.customParams.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            parcel.writeString(dfpMpu.template);
            parcel.writeString(dfpMpu.size);
            parcel.writeString(dfpMpu.adUnit);
        }
    }

    public int describeContents() {
        return 0;
    }

    public DfpMpu getParcel() {
        return dfpMpu;
    }

    public static DfpMpu read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means this instance was already read in this pass, so the existing object is
        // returned rather than a second copy.
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an instance still being built, so returning it would hand
            // out an object whose fields are not yet set.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DfpMpu) identityCollection.get(identity);
        } else {
            // Reserving before reading any field marks this instance as under construction for the
            // check above, until the puts below replace the reservation.
            int key = identityCollection.reserve();
            String id = parcel.readString();
            String type = parcel.readString();
            java.util.HashMap<java.lang.String, java.lang.String> customParams;
            int mapSize = parcel.readInt();
            // Any negative size, not only -1, yields a null map.
            if (mapSize < 0) {
                customParams = null;
            } else {
                customParams = new java.util.HashMap<java.lang.String, java.lang.String>(
                        MapsUtil.initialHashMapCapacity(mapSize));
                for (int index = 0; index < mapSize; index++) {
                    // Java evaluates arguments left to right, so the first string read is the key
                    // and the second its value, matching write. For mapSize 0 the loop does not
                    // run and an empty map results.
                    customParams.put(parcel.readString(), parcel.readString());
                }
            }
            String template = parcel.readString();
            String size = parcel.readString();
            String adUnit = parcel.readString();
            DfpMpu dfpMpu = new DfpMpu(id, type, customParams, template, size, adUnit);
            // Storing the object under both the reserved key and the written identity clears the
            // reservation and lets later references to that identity resolve to this object.
            identityCollection.put(key, dfpMpu);
            identityCollection.put(identity, dfpMpu);
            return dfpMpu;
        }
    }
}
