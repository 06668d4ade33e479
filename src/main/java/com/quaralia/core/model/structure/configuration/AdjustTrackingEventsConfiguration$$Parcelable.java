/*
 * Converts an AdjustTrackingEventsConfiguration to and from a Parcel, as a leaf called by
 * AdjustTrackingConfiguration$$Parcelable and also usable on its own. write emits an identity int
 * and then name, token and type as strings, and read must consume them in that same order. The
 * shared IdentityCollection lets an entry that was already written in this pass be sent again as
 * its identity alone.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AdjustTrackingEventsConfiguration$$Parcelable implements Parcelable, ParcelWrapper<AdjustTrackingEventsConfiguration> {
    private AdjustTrackingEventsConfiguration adjustTrackingEventsConfiguration$$0;
    public static final Creator<AdjustTrackingEventsConfiguration$$Parcelable> CREATOR = new Creator<AdjustTrackingEventsConfiguration$$Parcelable>() {
        public AdjustTrackingEventsConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            // An empty IdentityCollection per top-level read keeps identities local to this
            // parcel.
            return new AdjustTrackingEventsConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AdjustTrackingEventsConfiguration$$Parcelable[] newArray(int size) {
            return new AdjustTrackingEventsConfiguration$$Parcelable[size];
        }
    };

    public AdjustTrackingEventsConfiguration$$Parcelable(AdjustTrackingEventsConfiguration adjustTrackingEventsConfiguration) {
        this.adjustTrackingEventsConfiguration$$0 = adjustTrackingEventsConfiguration;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(adjustTrackingEventsConfiguration$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public AdjustTrackingEventsConfiguration getParcel() {
        return this.adjustTrackingEventsConfiguration$$0;
    }

    public static AdjustTrackingEventsConfiguration read(Parcel parcel, IdentityCollection identityCollection) {
        // If this identity was already read in the pass, the stored instance is returned and no
        // strings are read.
        int identity = parcel.readInt();
        AdjustTrackingEventsConfiguration adjustTrackingEventsConfiguration;
        if(identityCollection.containsKey(identity)) {
            // A reserved identity marks an object still under construction, so a reference back to
            // it is rejected.
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            adjustTrackingEventsConfiguration = (AdjustTrackingEventsConfiguration)identityCollection.get(identity);
            return adjustTrackingEventsConfiguration;
        }

        // The slot is reserved before the strings are read, matching the pattern of the containing
        // wrappers.
        int reservation = identityCollection.reserve();
        // Java evaluates arguments left to right, so the three reads fill name, token and type in
        // the order write used; reordering the constructor parameters would swap the values.
        adjustTrackingEventsConfiguration = new AdjustTrackingEventsConfiguration(parcel.readString(), parcel.readString(), parcel.readString());
        identityCollection.put(reservation, adjustTrackingEventsConfiguration);
        // Mapping the parcel's identity lets a later occurrence of the same entry resolve to this
        // object.
        identityCollection.put(identity, adjustTrackingEventsConfiguration);
        return adjustTrackingEventsConfiguration;
    }

    public static void write(AdjustTrackingEventsConfiguration adjustTrackingEventsConfiguration, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this entry has not been written yet in this pass.
        int identity = identityCollection.getKey(adjustTrackingEventsConfiguration);
        if(identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // The new identity goes first so that read can tell a new entry from a reference.
            parcel.writeInt(identityCollection.put(adjustTrackingEventsConfiguration));
            // The string order must match the argument order of the constructor call in read.
            parcel.writeString(adjustTrackingEventsConfiguration.name);
            parcel.writeString(adjustTrackingEventsConfiguration.token);
            parcel.writeString(adjustTrackingEventsConfiguration.type);
        }
    }
}
