/*
 * Lets an Outbrain item pass through an Android Parcel with its fields in one fixed sequence: id,
 * type, the custom parameter map, template, url, widgetId. write and read share one
 * IdentityCollection for a pass, so an instance written earlier is sent again only as its integer
 * key and is rebuilt as the same object. writeToParcel and the CREATOR each begin a new
 * collection. Any change to write's order must be matched in read, or later fields will be read
 * from the wrong place.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Outbrain$$Parcelable implements Parcelable, ParcelWrapper<Outbrain> {
    private Outbrain outbrain;

    public static final Parcelable.Creator<Outbrain$$Parcelable> CREATOR = new Parcelable.Creator<Outbrain$$Parcelable>() {
        public Outbrain$$Parcelable createFromParcel(Parcel parcel) {
            return new Outbrain$$Parcelable(Outbrain$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Outbrain$$Parcelable[] newArray(int size) {
            return new Outbrain$$Parcelable[size];
        }
    };

    public Outbrain$$Parcelable(Outbrain outbrain) {
        this.outbrain = outbrain;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(outbrain, parcel, flags, new IdentityCollection());
    }

    public static void write(Outbrain outbrain, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means the instance is new to this pass; any other key is written by itself and the
        // fields are skipped.
        int identity = identityCollection.getKey(outbrain);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key from put precedes the fields, so read always finds the identity first.
            parcel.writeInt(identityCollection.put(outbrain));
            parcel.writeString(outbrain.id);
            parcel.writeString(outbrain.type);
            // a size of -1 marks a null map
            if (outbrain.customParams == null) {
                parcel.writeInt(-1);
            } else {
                // The count is written ahead of the entries so read knows how many key/value
                // string pairs follow. For 3 entries that is one int and six strings.
                parcel.writeInt(outbrain.customParams.size());
                for (Map.Entry<java.lang.String, java.lang.String> entry : outbrain.customParams.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            parcel.writeString(outbrain.template);
            parcel.writeString(outbrain.url);
            parcel.writeString(outbrain.widgetId);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Outbrain getParcel() {
        return outbrain;
    }

    public static Outbrain read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already in the collection was read earlier in this pass, so the stored object is
        // reused.
        if (identityCollection.containsKey(identity)) {
            // A reserved key has no finished object yet, so deserialization cannot return it and
            // throws instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Outbrain) identityCollection.get(identity);
        } else {
            // The reservation covers every field read below and is released by the first put once
            // the object exists.
            int key = identityCollection.reserve();
            String id = parcel.readString();
            String type = parcel.readString();
            java.util.HashMap<java.lang.String, java.lang.String> customParams;
            int mapSize = parcel.readInt();
            // A negative size restores a null map, matching the -1 that write uses. Zero produces
            // an empty map.
            if (mapSize < 0) {
                customParams = null;
            } else {
                // MapsUtil.initialHashMapCapacity sizes the new map from the entry count read just
                // above.
                customParams = new java.util.HashMap<java.lang.String, java.lang.String>(
                        MapsUtil.initialHashMapCapacity(mapSize));
                for (int index = 0; index < mapSize; index++) {
                    // The first readString is evaluated before the second, so the key precedes the
                    // value as in write.
                    customParams.put(parcel.readString(), parcel.readString());
                }
            }
            String template = parcel.readString();
            String url = parcel.readString();
            String widgetId = parcel.readString();
            Outbrain outbrain = new Outbrain(id, type, customParams, template, url, widgetId);
            identityCollection.put(key, outbrain);
            // Keying the finished object by the parcel's identity lets later references in this
            // pass resolve to it.
            identityCollection.put(identity, outbrain);
            return outbrain;
        }
    }
}
