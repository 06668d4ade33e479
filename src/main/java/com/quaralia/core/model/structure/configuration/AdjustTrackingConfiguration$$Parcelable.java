/*
 * Converts an AdjustTrackingConfiguration to and from an Android Parcel, passing each nested
 * events entry to AdjustTrackingEventsConfiguration$$Parcelable. The static write and read must
 * mirror each other field by field: an identity int, then the enabled flag as 1 or 0, then a list
 * size (-1 for a null list) followed by each entry. One IdentityCollection is shared by all nested
 * calls in a pass, so an instance met twice is written once and later only referenced by its
 * identity. CREATOR and writeToParcel start each pass with a fresh collection.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AdjustTrackingConfiguration$$Parcelable implements Parcelable, ParcelWrapper<AdjustTrackingConfiguration> {
    /**
     * The wrapped instance, written by writeToParcel and handed back unchanged by getParcel.
     */
    private AdjustTrackingConfiguration adjustTrackingConfiguration$$0;
    public static final Creator<AdjustTrackingConfiguration$$Parcelable> CREATOR = new Creator<AdjustTrackingConfiguration$$Parcelable>() {
        public AdjustTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so identities resolve
            // only within this one parcel.
            return new AdjustTrackingConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AdjustTrackingConfiguration$$Parcelable[] newArray(int size) {
            return new AdjustTrackingConfiguration$$Parcelable[size];
        }
    };

    public AdjustTrackingConfiguration$$Parcelable(AdjustTrackingConfiguration adjustTrackingConfiguration) {
        this.adjustTrackingConfiguration$$0 = adjustTrackingConfiguration;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per write matches the fresh one used by createFromParcel, so identity
        // numbers line up on both sides.
        write(adjustTrackingConfiguration$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public AdjustTrackingConfiguration getParcel() {
        return this.adjustTrackingConfiguration$$0;
    }

    public static AdjustTrackingConfiguration read(Parcel parcel, IdentityCollection identityCollection) {
        // The leading int is either the identity of an instance already read in this pass, which
        // is returned at once, or a new identity followed by the fields.
        int identity = parcel.readInt();
        AdjustTrackingConfiguration adjustTrackingConfiguration;
        if(identityCollection.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so a reference back to
            // it cannot be filled and reading stops.
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            adjustTrackingConfiguration = (AdjustTrackingConfiguration)identityCollection.get(identity);
            return adjustTrackingConfiguration;
        }

        // Reserve an identity slot before the nested objects are read
        int reservation = identityCollection.reserve();
        // Only exactly 1 means true; write emits 1 or 0, and any other value reads as false.
        boolean enabled = true;
        if(parcel.readInt() != 1) {
            enabled = false;
        }

        ArrayList<AdjustTrackingEventsConfiguration> events = null;
        int size = parcel.readInt();
        // The -1 that write emits for a null list leaves events null, while 0 gives an empty list,
        // so null and empty stay distinct after a round trip.
        if(size >= 0) {
            events = new ArrayList<>(size);
            int i = 0;
            while(i < size) {
                // Passing the same collection means an entry that appears twice in the list comes
                // back as the same instance.
                events.add(AdjustTrackingEventsConfiguration$$Parcelable.read(parcel, identityCollection));
                ++i;
            }
        }

        adjustTrackingConfiguration = new AdjustTrackingConfiguration(enabled, events);
        // Both the reservation slot and the identity read from the parcel map to the finished
        // object, so later references under either key resolve to it.
        identityCollection.put(reservation, adjustTrackingConfiguration);
        identityCollection.put(identity, adjustTrackingConfiguration);
        return adjustTrackingConfiguration;
    }

    public static void write(AdjustTrackingConfiguration adjustTrackingConfiguration, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey yields -1 for an instance not yet written in this pass.
        int identity = identityCollection.getKey(adjustTrackingConfiguration);
        if(identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // put registers the instance and returns its new identity, which is written before the
            // fields so that read sees it first.
            parcel.writeInt(identityCollection.put(adjustTrackingConfiguration));
            parcel.writeInt(adjustTrackingConfiguration.enabled ? 1 : 0);
            if(adjustTrackingConfiguration.events == null) {
                parcel.writeInt(-1);
            }
            else {
                // The size goes before the entries because read uses it to know how many entries
                // to read.
                parcel.writeInt(adjustTrackingConfiguration.events.size());
                for(AdjustTrackingEventsConfiguration eventsConfiguration: adjustTrackingConfiguration.events) {
                    AdjustTrackingEventsConfiguration$$Parcelable.write(eventsConfiguration, parcel, flags, identityCollection);
                }
            }

        }
    }
}
