/*
 * Converts an AdobeTrackingConfiguration to and from a Parcel. write emits an identity int and,
 * for an instance not yet seen in the pass, the enabled flag as 1 or 0; read mirrors this.
 * Identities are tracked in an IdentityCollection that CREATOR and writeToParcel create fresh for
 * each pass.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AdobeTrackingConfiguration$$Parcelable implements Parcelable, ParcelWrapper<AdobeTrackingConfiguration> {
    private AdobeTrackingConfiguration adobeTrackingConfiguration$$0;
    public static final Creator<AdobeTrackingConfiguration$$Parcelable> CREATOR = new Creator<AdobeTrackingConfiguration$$Parcelable>() {
        public AdobeTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per top-level read keeps identities local to this parcel.
            return new AdobeTrackingConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AdobeTrackingConfiguration$$Parcelable[] newArray(int size) {
            return new AdobeTrackingConfiguration$$Parcelable[size];
        }
    };

    public AdobeTrackingConfiguration$$Parcelable(AdobeTrackingConfiguration adobeTrackingConfiguration) {
        this.adobeTrackingConfiguration$$0 = adobeTrackingConfiguration;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(adobeTrackingConfiguration$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public AdobeTrackingConfiguration getParcel() {
        return this.adobeTrackingConfiguration$$0;
    }

    public static AdobeTrackingConfiguration read(Parcel parcel, IdentityCollection identityCollection) {
        // The leading int is either an identity already read in this pass or a new one followed by
        // the flag.
        int identity = parcel.readInt();
        AdobeTrackingConfiguration adobeTrackingConfiguration;
        if(identityCollection.containsKey(identity)) {
            // A reserved identity means the object is still being built, so the loop is reported
            // instead of being filled in.
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            adobeTrackingConfiguration = (AdobeTrackingConfiguration)identityCollection.get(identity);
            return adobeTrackingConfiguration;
        }

        // The reservation is kept for the same order of steps used by the other wrappers, although
        // no nested objects follow.
        int reservation = identityCollection.reserve();
        // Only 1 becomes true; 0 or any other value becomes false.
        adobeTrackingConfiguration = new AdobeTrackingConfiguration(parcel.readInt() == 1);
        identityCollection.put(reservation, adobeTrackingConfiguration);
        identityCollection.put(identity, adobeTrackingConfiguration);
        return adobeTrackingConfiguration;
    }

    public static void write(AdobeTrackingConfiguration adobeTrackingConfiguration, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 when this instance has not been written in this pass.
        int identity = identityCollection.getKey(adobeTrackingConfiguration);
        if(identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // The identity comes before the flag, matching the order read expects.
            parcel.writeInt(identityCollection.put(adobeTrackingConfiguration));
            parcel.writeInt(adobeTrackingConfiguration.enabled ? 1 : 0);
        }
    }
}
