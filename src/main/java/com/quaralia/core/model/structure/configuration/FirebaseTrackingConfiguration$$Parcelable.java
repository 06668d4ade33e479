/*
 * Serializes a FirebaseTrackingConfiguration into an Android Parcel and back. The CREATOR and
 * writeToParcel are thin entry points that create a new IdentityCollection and call the static
 * read or write. Each instance is identified by an int key. A new instance is written as that key
 * plus its enabled flag encoded as 1 or 0, while a repeated instance is written as the key alone.
 * read decodes in the same order and returns shared instances for repeated keys.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation of FirebaseTrackingConfiguration
 */
public class FirebaseTrackingConfiguration$$Parcelable implements Parcelable, ParcelWrapper<FirebaseTrackingConfiguration> {
    private FirebaseTrackingConfiguration firebaseTrackingConfiguration;

    /**
     * Android requires this public static CREATOR field, and newArray returns an array of nulls of
     * the requested length.
     */
    public static final Creator<FirebaseTrackingConfiguration$$Parcelable> CREATOR
            = new Creator<FirebaseTrackingConfiguration$$Parcelable>() {

        @Override
        public FirebaseTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new FirebaseTrackingConfiguration$$Parcelable(
                    FirebaseTrackingConfiguration$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public FirebaseTrackingConfiguration$$Parcelable[] newArray(int i) {
            return new FirebaseTrackingConfiguration$$Parcelable[i];
        }
    };

    public FirebaseTrackingConfiguration$$Parcelable(FirebaseTrackingConfiguration firebaseTrackingConfiguration) {
        this.firebaseTrackingConfiguration = firebaseTrackingConfiguration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.firebaseTrackingConfiguration, parcel, i, new IdentityCollection());
    }

    public static FirebaseTrackingConfiguration read(Parcel parcel, IdentityCollection identityMap) {
        FirebaseTrackingConfiguration firebaseTrackingConfiguration;
        // The key always comes first in the parcel, whether the writer sent a full object or only
        // a back-reference to one sent earlier.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild " +
                        "building Parcelable and deseralization cannot continue.  This error is " +
                        "most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                firebaseTrackingConfiguration = (FirebaseTrackingConfiguration) identityMap.get(identity);
            }
        } else {
            // The reservation marks the key as under construction. A nested lookup that reached it
            // before the put calls below would hit the loop exception.
            int reservation = identityMap.reserve();
            firebaseTrackingConfiguration = new FirebaseTrackingConfiguration(
                    parcel.readInt() == 1
            );
            identityMap.put(reservation, firebaseTrackingConfiguration);
            identityMap.put(identity, firebaseTrackingConfiguration);
        }
        return firebaseTrackingConfiguration;
    }

    public static void write(FirebaseTrackingConfiguration firebaseTrackingConfiguration, Parcel parcel, int i,
                             IdentityCollection identityMap) {
        // A result of -1 means the instance is new to this map. Any other value is its existing
        // key, and only that key gets written.
        int identity = identityMap.getKey(firebaseTrackingConfiguration);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(firebaseTrackingConfiguration);
            parcel.writeInt(key);
            // Writes true as 1 and false as 0, matching the == 1 check in read.
            parcel.writeInt(firebaseTrackingConfiguration.enabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FirebaseTrackingConfiguration getParcel() {
        return firebaseTrackingConfiguration;
    }
}
