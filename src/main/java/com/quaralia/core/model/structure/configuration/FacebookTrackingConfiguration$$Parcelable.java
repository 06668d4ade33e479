/*
 * Moves a FacebookTrackingConfiguration through an Android Parcel. Writing and reading both go
 * through static methods that share one IdentityCollection per top-level call. The first
 * occurrence of an instance is written as a fresh int key followed by its enabled flag as 1 or 0,
 * and later occurrences are written as the key alone. read mirrors this: it reads the key, reuses
 * the registered object if there is one, and otherwise reads the flag and constructs it.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation of FacebookTrackingConfiguration
 */
public class FacebookTrackingConfiguration$$Parcelable implements Parcelable, ParcelWrapper<FacebookTrackingConfiguration> {
    private FacebookTrackingConfiguration facebookTrackingConfiguration;

    /**
     * Every createFromParcel starts from an empty identity map, so keys read here are never
     * matched against those from another parcel.
     */
    public static final Creator<FacebookTrackingConfiguration$$Parcelable> CREATOR
            = new Creator<FacebookTrackingConfiguration$$Parcelable>() {

        @Override
        public FacebookTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new FacebookTrackingConfiguration$$Parcelable(
                    FacebookTrackingConfiguration$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public FacebookTrackingConfiguration$$Parcelable[] newArray(int i) {
            return new FacebookTrackingConfiguration$$Parcelable[i];
        }
    };

    public FacebookTrackingConfiguration$$Parcelable(FacebookTrackingConfiguration facebookTrackingConfiguration) {
        this.facebookTrackingConfiguration = facebookTrackingConfiguration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.facebookTrackingConfiguration, parcel, i, new IdentityCollection());
    }

    public static FacebookTrackingConfiguration read(Parcel parcel, IdentityCollection identityMap) {
        FacebookTrackingConfiguration facebookTrackingConfiguration;
        int identity = parcel.readInt();
        // Seen keys resolve to the stored object. A key that is still only reserved signals an
        // instance loop and aborts with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild " +
                        "building Parcelable and deseralization cannot continue.  This error is " +
                        "most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                facebookTrackingConfiguration = (FacebookTrackingConfiguration) identityMap.get(identity);
            }
        } else {
            // Reserving before construction keeps this key marked as in progress while the
            // constructor argument is read from the parcel.
            int reservation = identityMap.reserve();
            facebookTrackingConfiguration = new FacebookTrackingConfiguration(
                    parcel.readInt() == 1
            );
            // Storing under both the reservation and the incoming key lets a later back-reference
            // in the parcel find this instance.
            identityMap.put(reservation, facebookTrackingConfiguration);
            identityMap.put(identity, facebookTrackingConfiguration);
        }
        return facebookTrackingConfiguration;
    }

    public static void write(FacebookTrackingConfiguration facebookTrackingConfiguration, Parcel parcel, int i,
                             IdentityCollection identityMap) {
        int identity = identityMap.getKey(facebookTrackingConfiguration);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key before the flag is written, so the reader sees the key first, as
            // read expects.
            int key = identityMap.put(facebookTrackingConfiguration);
            parcel.writeInt(key);
            // The flag travels as an int: true writes 1 and false writes 0, and read turns only 1
            // back into true.
            parcel.writeInt(facebookTrackingConfiguration.enabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FacebookTrackingConfiguration getParcel() {
        return facebookTrackingConfiguration;
    }
}
