/*
 * Lets a Tracking travel through an Android Parcel by writing and reading its five provider
 * sections through each section's own wrapper. One IdentityCollection is shared across a whole
 * write or a whole read. An instance already seen is stored as its integer key alone, and that key
 * is later resolved back to the same object. The write and read methods must handle the sections
 * in the same order (adjust, gafirebase, adobe, generic, airship) because a Parcel stores values
 * by position, not by name.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tracking$$Parcelable
    implements Parcelable, ParcelWrapper<Tracking>
{

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Tracking$$Parcelable.write(tracking$$0, out, flags, new IdentityCollection());
    }

    public static void write(Tracking input, Parcel out, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in the map. A known instance is written as its
        // key only, so a shared reference comes back as one object.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            // put assigns this instance a new key. The key is written ahead of the sections so
            // that read can tell a fresh object from a back-reference.
            out.writeInt(identityMap.put(input));
            AdjustTracking$$Parcelable.write(input.adjust, out, flags, identityMap);
            FirebaseTracking$$Parcelable.write(input.gafirebase, out, flags, identityMap);
            AdobeTracking$$Parcelable.write(input.adobe, out, flags, identityMap);
            GenericTracking$$Parcelable.write(input.generic, out, flags, identityMap);
            AirshipTracking$$Parcelable.write(input.airship, out, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Tracking getParcel() {
        return tracking$$0;
    }

    public static final Parcelable.Creator<Tracking$$Parcelable> CREATOR = new Creator<Tracking$$Parcelable>() {


        @Override
        public Tracking$$Parcelable createFromParcel(Parcel parcel0) {
            return new Tracking$$Parcelable(Tracking$$Parcelable.read(parcel0, new IdentityCollection()));
        }

        @Override
        public Tracking$$Parcelable[] newArray(int size) {
            return new Tracking$$Parcelable[size];
        }
    };
    private Tracking tracking$$0;

    public Tracking$$Parcelable(Tracking tracking$$0$) {
        tracking$$0 = tracking$$0$;
    }

    public static Tracking read(Parcel parcel, IdentityCollection identityMap) {
        Tracking tracking;
        int identity = parcel.readInt();
        if ( identityMap.containsKey(identity) ) {
            if ( identityMap.isReserved(identity) ) {
                // A reserved key means that object is still being read. The stream points back to
                // a Tracking that can't exist yet, because it is constructed only after all five
                // sections are read.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Tracking) identityMap.get(identity);
        }
        AdjustTracking adjust;
        FirebaseTracking gafirebase;
        AdobeTracking adobe;
        GenericTracking generic;
        AirshipTracking airship;
        // Reserves this object's slot before the nested reads. A back-reference to it during those
        // reads lands on the reserved-key check above.
        int key = identityMap.reserve();
        adjust = AdjustTracking$$Parcelable.read(parcel, identityMap);
        gafirebase = FirebaseTracking$$Parcelable.read(parcel, identityMap);
        adobe = AdobeTracking$$Parcelable.read(parcel, identityMap);
        generic = GenericTracking$$Parcelable.read(parcel, identityMap);
        airship = AirshipTracking$$Parcelable.read(parcel, identityMap);
        tracking = new com.quaralia.core.model.page.Tracking(
            adjust,
            gafirebase,
            adobe,
            generic,
            airship
        );
        // Replaces the reservation and also records the key read from the parcel, so later
        // back-references resolve to this instance.
        identityMap.put(key, tracking);
        identityMap.put(identity, tracking);
        return tracking;
    }
}
