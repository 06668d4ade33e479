/*
 * Lets a DidomiTrackingConfiguration travel through an Android Parcel. writeToParcel and CREATOR
 * each create a new IdentityCollection and pass it to the static write and read methods. write
 * sends an int key for the object and, only the first time that instance appears in the map, its
 * enabled flag as 1 or 0. read takes the key and either returns the instance already registered
 * under it or builds a new one from the flag.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation of DidomiTrackingConfiguration
 */
public class DidomiTrackingConfiguration$$Parcelable implements Parcelable, ParcelWrapper<DidomiTrackingConfiguration> {
    private DidomiTrackingConfiguration didomiTrackingConfiguration;

    /**
     * Android finds this CREATOR by reflection when unparcelling, and newArray only sizes an empty
     * wrapper array.
     */
    public static final Creator<DidomiTrackingConfiguration$$Parcelable> CREATOR
            = new Creator<DidomiTrackingConfiguration$$Parcelable>() {

        @Override
        public DidomiTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new DidomiTrackingConfiguration$$Parcelable(
                    DidomiTrackingConfiguration$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public DidomiTrackingConfiguration$$Parcelable[] newArray(int i) {
            return new DidomiTrackingConfiguration$$Parcelable[i];
        }
    };

    public DidomiTrackingConfiguration$$Parcelable(DidomiTrackingConfiguration didomiTrackingConfiguration) {
        this.didomiTrackingConfiguration = didomiTrackingConfiguration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.didomiTrackingConfiguration, parcel, i, new IdentityCollection());
    }

    public static DidomiTrackingConfiguration read(Parcel parcel, IdentityCollection identityMap) {
        DidomiTrackingConfiguration didomiTrackingConfiguration;
        int identity = parcel.readInt();
        // A key that is already present means the instance was decoded earlier in this parcel,
        // unless it is still reserved. The reserved case means its own construction has not
        // finished.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild " +
                        "building Parcelable and deseralization cannot continue.  This error is " +
                        "most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                didomiTrackingConfiguration = (DidomiTrackingConfiguration) identityMap.get(identity);
            }
        } else {
            // The slot is reserved before reading the flag and filled right after construction,
            // under both the reservation and the written key.
            int reservation = identityMap.reserve();
            didomiTrackingConfiguration = new DidomiTrackingConfiguration(
                    parcel.readInt() == 1
            );
            identityMap.put(reservation, didomiTrackingConfiguration);
            identityMap.put(identity, didomiTrackingConfiguration);
        }
        return didomiTrackingConfiguration;
    }

    public static void write(DidomiTrackingConfiguration didomiTrackingConfiguration, Parcel parcel, int i,
                             IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet in this map, which picks the branch that
        // writes the full contents.
        int identity = identityMap.getKey(didomiTrackingConfiguration);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(didomiTrackingConfiguration);
            parcel.writeInt(key);
            parcel.writeInt(didomiTrackingConfiguration.enabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DidomiTrackingConfiguration getParcel() {
        return didomiTrackingConfiguration;
    }
}
