/*
 * Converts an AdsConfiguration to and from a Parcel by writing an identity int and then passing
 * its dfp, teads and outbrain parts, in that order, to their own wrappers. read must call the
 * nested readers in the same order, because each consumes its bytes from the shared position in
 * the parcel. One IdentityCollection passed through all nested calls lets a part that occurs twice
 * be written once and come back as one shared instance.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AdsConfiguration$$Parcelable implements Parcelable, ParcelWrapper<AdsConfiguration> {
    private AdsConfiguration adsConfiguration$$0;
    public static final Creator<AdsConfiguration$$Parcelable> CREATOR = new Creator<AdsConfiguration$$Parcelable>() {
        public AdsConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read begins with an empty IdentityCollection, so identities only
            // resolve within this parcel.
            return new AdsConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AdsConfiguration$$Parcelable[] newArray(int size) {
            return new AdsConfiguration$$Parcelable[size];
        }
    };

    public AdsConfiguration$$Parcelable(AdsConfiguration adsConfiguration) {
        this.adsConfiguration$$0 = adsConfiguration;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(adsConfiguration$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public AdsConfiguration getParcel() {
        return this.adsConfiguration$$0;
    }

    public static AdsConfiguration read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        AdsConfiguration adsConfiguration;
        // An identity already seen in this pass returns the stored instance without reading any
        // nested parts.
        if(identityCollection.containsKey(identity)) {
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            adsConfiguration = (AdsConfiguration)identityCollection.get(identity);
            return adsConfiguration;
        }

        // The reservation marks this object as in progress while its nested parts are read.
        int reservation = identityCollection.reserve();
        // Reads must follow the write order dfp, teads, outbrain; swapping any two would make each
        // reader consume the bytes of another.
        DfpConfiguration dfpConfiguration = DfpConfiguration$$Parcelable.read(parcel, identityCollection);
        TeadsConfiguration teadsConfiguration = TeadsConfiguration$$Parcelable.read(parcel, identityCollection);
        OutbrainConfiguration outbrainConfiguration = OutbrainConfiguration$$Parcelable.read(parcel, identityCollection);
        // This package-level constructor is reachable here because this class sits in the same
        // package as AdsConfiguration.
        adsConfiguration = new AdsConfiguration(dfpConfiguration, teadsConfiguration, outbrainConfiguration);
        // Both keys map to the finished object so later references under either one resolve.
        identityCollection.put(reservation, adsConfiguration);
        identityCollection.put(identity, adsConfiguration);
        return adsConfiguration;
    }

    public static void write(AdsConfiguration adsConfiguration, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(adsConfiguration);
        // The new-instance case is handled first and returns early; the bytes match those of the
        // other wrappers, with an identity followed by the fields.
        if(identity == -1) {
            parcel.writeInt(identityCollection.put(adsConfiguration));
            // The shared collection is passed on so parts already written in this pass are sent as
            // identities only.
            DfpConfiguration$$Parcelable.write(adsConfiguration.dfp, parcel, flags, identityCollection);
            TeadsConfiguration$$Parcelable.write(adsConfiguration.teads, parcel, flags, identityCollection);
            OutbrainConfiguration$$Parcelable.write(adsConfiguration.outbrain, parcel, flags, identityCollection);
            return;
        }

        parcel.writeInt(identity);
    }
}
