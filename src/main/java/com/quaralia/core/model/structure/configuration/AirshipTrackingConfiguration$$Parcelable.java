/*
 * Converts an AirshipTrackingConfiguration to and from a Parcel. write emits an identity int and,
 * for a first occurrence in the pass, the enabled flag as 1 or 0; read consumes the same ints in
 * the same order. CREATOR and writeToParcel each start a pass with a fresh IdentityCollection, so
 * identities hold only within one parcel.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AirshipTrackingConfiguration$$Parcelable implements Parcelable, ParcelWrapper<AirshipTrackingConfiguration> {
    private AirshipTrackingConfiguration airshipTrackingConfiguration$$0;
    public static final Creator<AirshipTrackingConfiguration$$Parcelable> CREATOR = new Creator<AirshipTrackingConfiguration$$Parcelable>() {
        public AirshipTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection here matches the new one used by writeToParcel.
            return new AirshipTrackingConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AirshipTrackingConfiguration$$Parcelable[] newArray(int size) {
            return new AirshipTrackingConfiguration$$Parcelable[size];
        }
    };

    public AirshipTrackingConfiguration$$Parcelable(AirshipTrackingConfiguration airshipTrackingConfiguration) {
        this.airshipTrackingConfiguration$$0 = airshipTrackingConfiguration;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(airshipTrackingConfiguration$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public AirshipTrackingConfiguration getParcel() {
        return this.airshipTrackingConfiguration$$0;
    }

    public static AirshipTrackingConfiguration read(Parcel parcel, IdentityCollection identityCollection) {
        // The leading int is either a known identity, returned at once, or a new one followed by
        // the flag.
        int identity = parcel.readInt();
        AirshipTrackingConfiguration airshipTrackingConfiguration;
        if(identityCollection.containsKey(identity)) {
            // A reserved identity marks an object still being built, so a reference back to it
            // stops reading.
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            airshipTrackingConfiguration = (AirshipTrackingConfiguration)identityCollection.get(identity);
            return airshipTrackingConfiguration;
        }

        // The slot is reserved before the field is read, following the order of steps in the other
        // wrappers.
        int reservation = identityCollection.reserve();
        // Only 1 becomes true; any other int becomes false.
        airshipTrackingConfiguration = new AirshipTrackingConfiguration(parcel.readInt() == 1);
        identityCollection.put(reservation, airshipTrackingConfiguration);
        identityCollection.put(identity, airshipTrackingConfiguration);
        return airshipTrackingConfiguration;
    }

    public static void write(AirshipTrackingConfiguration airshipTrackingConfiguration, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means the instance is new to this pass and its fields must follow.
        int identity = identityCollection.getKey(airshipTrackingConfiguration);
        if(identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // put returns the new identity, written ahead of the flag so read sees it first.
            parcel.writeInt(identityCollection.put(airshipTrackingConfiguration));
            // The flag becomes 1 or 0, the only values read maps back.
            parcel.writeInt(airshipTrackingConfiguration.enabled ? 1 : 0);
        }
    }
}
